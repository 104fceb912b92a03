/*
 * Fills the secondary part of a linkage list made of header, content and footer rows: it names the
 * layouts and view ids for each, sets their texts from the grouped item, and then hands the holder
 * and item to whichever optional listener was set for that row kind. Both a grid layout, with
 * getSpanCount columns, and a linear layout id are provided for content rows. The context from
 * attachContext is needed before a footer is bound.
 */
package app.settings;

import android.content.Context;
import android.widget.TextView;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.evretec.playimageclient.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.evretec.playimageclient.adapter.viewholder.LinkageSecondaryViewHolder;
import com.evretec.playimageclient.data.linkage.BaseGroupedItem;
import com.evretec.playimageclient.data.linkage.DefaultGroupedItem;

public class SecondaryLinkageAdapter implements SecondaryLinkageAdapterSpec<DefaultGroupedItem.ItemInfo> {
    public interface OnContentBoundListener{
        void onContentBound(LinkageSecondaryViewHolder vh, BaseGroupedItem<DefaultGroupedItem.ItemInfo> item);
    }
    private Context context;
    /**
     * Column count returned by getSpanCount for the grid layout.
     */
    private static final int gridSpanCount = 3;
    private OnContentBoundListener contentListener;

    public interface OnHeaderBoundListener {
        void onHeaderBound(LinkageSecondaryHeaderViewHolder vh, BaseGroupedItem<DefaultGroupedItem.ItemInfo> item);
    }
    private OnHeaderBoundListener headerListener ;

    public interface OnFooterBoundListener {
        void onFooterBound(LinkageSecondaryFooterViewHolder vh, BaseGroupedItem<DefaultGroupedItem.ItemInfo> item);
    }
    private OnFooterBoundListener footerListener  ;

    @Override
    public void attachContext(Context context){
        this.context = context;
    }

    /**
     * Any of the three may be null; each bind method checks its own listener before calling it.
     */
    public void setListeners(OnContentBoundListener contentBoundListener,
                             OnHeaderBoundListener headerBoundListener,
                             OnFooterBoundListener footerBoundListener){
        this.contentListener = contentBoundListener;
        this.headerListener = headerBoundListener;
        this.footerListener = footerBoundListener;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.default_adapter_linkage_secondary_header;
    }

    @Override
    public int getHeaderTextViewId() {
        // Same view id that bindSecondaryHeader writes the header text into.
        return R.id.secondary_header;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.default_adapter_linkage_secondary_footer;
    }

    @Override
    public int getGridLayoutId() {
        return R.layout.default_adapter_linkage_secondary_grid;
    }

    @Override
    public int getSpanCount() {
        return gridSpanCount;
    }

    @Override
    public int getLinearLayoutId() {
        return R.layout.default_adapter_linkage_secondary_linear;
    }

    @Override
    public void bindSecondaryHeader(LinkageSecondaryHeaderViewHolder vh, BaseGroupedItem<DefaultGroupedItem.ItemInfo> item) {
        TextView header = vh.getView(R.id.secondary_header);
        // The header text comes straight from the item's header field.
        header.setText(item.header);
        if(headerListener != null){
            headerListener.onHeaderBound(vh, item);
        }
    }

    @Override
    public void bindSecondaryFooter(LinkageSecondaryFooterViewHolder vh, BaseGroupedItem<DefaultGroupedItem.ItemInfo> item) {
        TextView footer = vh.getView(R.id.tv_secondary_footer);
        // Footer text is a fixed string resource, the same for every group, and loading it needs
        // the attached context.
        footer.setText(context.getString(R.string.no_more));
        if(footerListener != null){
            footerListener.onFooterBound(vh, item);
        }
    }

    @Override
    public void bindSecondaryContent(LinkageSecondaryViewHolder vh, BaseGroupedItem<DefaultGroupedItem.ItemInfo> item) {
        // The title and content views are both TextViews; the item's info object supplies their
        // text, so item.info must not be null for content rows.
        TextView img = vh.getView(R.id.level_2_title);
        img.setText( item.info.getTitle());
        TextView text = vh.getView(R.id.level_2_content);
        text.setText( item.info.getContent());
        if(contentListener != null){
            contentListener.onContentBound(vh, item);
        }
    }
}
