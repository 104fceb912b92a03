/*
 * View holder for a primary linkage row that finds its group title view and layout view once, by
 * ids read from the given configuration.
 */
package com.evretec.playimageclient.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import app.settings.PrimaryLinkageAdapterSpec;

public class LinkagePrimaryViewHolder extends BaseViewHolder{

    public View mGroupTitle;

    public View mLayout;

    private PrimaryLinkageAdapterSpec mConfig;

    public LinkagePrimaryViewHolder(@NonNull View itemView, PrimaryLinkageAdapterSpec config) {
        super(itemView);
        // The config must not be null, since its ids are read right below.
        mConfig = config;

        mGroupTitle = itemView.findViewById(mConfig.getGroupTitleViewId());

        mLayout = itemView.findViewById(mConfig.getGroupLayoutId());
    }
}
