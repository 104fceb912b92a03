/*
 * Contract for a primary linkage adapter: it receives a Context, names the layout and view ids to
 * use, and handles title binding and clicks for items of type ITEM.
 */
package app.settings;

import android.content.Context;
import android.view.View;

import com.evretec.playimageclient.adapter.viewholder.LinkagePrimaryViewHolder;
import com.evretec.playimageclient.data.linkage.BaseGroupedItem;

public interface PrimaryLinkageAdapterSpec<ITEM extends BaseGroupedItem> {
    void attachContext(Context context);
    int getItemLayoutId();
    int getGroupTitleViewId();
    int getGroupLayoutId();
    void bindGroupTitle(LinkagePrimaryViewHolder vh, boolean isSelected, String title, ITEM item);
    void onItemClick(LinkagePrimaryViewHolder vh, View v, String title);
}
