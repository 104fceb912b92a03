/*
 * Contract for the secondary linkage adapter: it receives a Context, names the layout and view ids
 * for header, footer, grid and linear content rows plus the grid's span count, and binds each of
 * the three row kinds for grouped items whose info type is TItem.
 */
package app.settings;

import android.content.Context;

import com.evretec.playimageclient.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.evretec.playimageclient.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.evretec.playimageclient.adapter.viewholder.LinkageSecondaryViewHolder;
import com.evretec.playimageclient.data.linkage.BaseGroupedItem;

public interface SecondaryLinkageAdapterSpec<TItem extends BaseGroupedItem.ItemInfo> {
    void attachContext(Context context);
    int getHeaderLayoutId();
    int getHeaderTextViewId();
    int getFooterLayoutId();
    int getGridLayoutId();
    int getSpanCount();
    int getLinearLayoutId();
    void bindSecondaryHeader(LinkageSecondaryHeaderViewHolder vh, BaseGroupedItem<TItem> item);
    void bindSecondaryFooter(LinkageSecondaryFooterViewHolder vh, BaseGroupedItem<TItem> item);
    void bindSecondaryContent(LinkageSecondaryViewHolder vh, BaseGroupedItem<TItem> item);
}
