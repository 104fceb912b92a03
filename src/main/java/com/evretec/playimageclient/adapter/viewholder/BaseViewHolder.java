/*
 * View holder that finds a view by id within its item view once and caches it, so later calls with
 * the same id skip findViewById.
 */
package com.evretec.playimageclient.adapter.viewholder;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViewCache;

    private View mConvertView;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        mViewCache = new SparseArray<>();
        mConvertView = itemView;
    }

    public <T extends View> T getView(int viewId) {
        View v = mViewCache.get(viewId);
        if (v == null) {
            v = mConvertView.findViewById(viewId);
            mViewCache.put(viewId, v);
        }
        // Unchecked cast: the caller picks T, and a mismatched type fails with ClassCastException
        // where the result is assigned.
        return (T) v;
    }
}
