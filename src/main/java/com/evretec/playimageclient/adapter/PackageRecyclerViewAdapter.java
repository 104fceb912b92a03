/*
 * Shows UnitProductData packages in a RecyclerView using data-bound item_package_list rows. Each
 * row's picture is loaded with Glide, and packages that have been bought are marked with a text
 * badge. Row taps go to OnPackageClickListener together with the item and position captured when
 * the row was bound.
 */
package com.evretec.playimageclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.data.UnitProductData;
import com.evretec.playimageclient.databinding.ItemPackageListBinding;

import java.util.List;

public class PackageRecyclerViewAdapter extends RecyclerView.Adapter<PackageRecyclerViewAdapter.ViewHolder> {

    private List<UnitProductData> mValues;
    private OnPackageClickListener mCallBack;
    private Context context;

    public interface OnPackageClickListener {
        void onPackageClick(UnitProductData pack, int adapterPosition);
    }

    public PackageRecyclerViewAdapter(List<UnitProductData> items, final OnPackageClickListener mCallBack, Context context) {
        this.mValues = items;
        this.mCallBack = mCallBack;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Only the list reference is replaced, with no change notification sent here, so the caller
     * must trigger a refresh before the view reflects the new list.
     */
    public void setList(List<UnitProductData> items) {
        mValues = items;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final UnitProductData item = mValues.get(position);

        holder.binding.setPack(item);
        // Loading into the binding's imageView replaces any Glide request still pending on a
        // recycled row.
        Glide.with(context).load(item.showPicturePath).into(holder.binding.imageView);

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null callback makes taps do nothing.
                if (null != mCallBack) {
                    mCallBack.onPackageClick(item, position);
                }
            }
        });

        // Both branches are needed because rows are recycled. Without hiddenBadge, a row that once
        // showed a bought package would keep its badge when rebound to one that has not been
        // bought.
        if (item.hasBought) {
            holder.binding.badgeView.showTextBadge(context.getResources().getString(R.string.has_bought));
        }
        else {
            holder.binding.badgeView.hiddenBadge();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemPackageListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_package_list, parent, false);

        return new ViewHolder(binding);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemPackageListBinding binding;

        public ViewHolder(ItemPackageListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
