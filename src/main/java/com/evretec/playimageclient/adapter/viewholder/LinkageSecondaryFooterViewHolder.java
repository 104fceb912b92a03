/*
 * Plain view holder for a secondary linkage footer row, using only BaseViewHolder's cached lookup.
 */
package com.evretec.playimageclient.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

public class LinkageSecondaryFooterViewHolder extends BaseViewHolder{

    public LinkageSecondaryFooterViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
