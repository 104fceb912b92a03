/*
 * Feeds a RecyclerView from a list of grouped items and picks one of four row kinds per position:
 * header when the item is flagged as a header, footer for a last item that is not a header, and
 * otherwise a grid or linear content row depending on the mode flag. The spec object supplies
 * every layout id and does all binding, so the adapter only chooses the kind, inflates it and
 * dispatches. Changing the mode or replacing the data triggers a full rebind, because the row
 * kinds of existing rows may change.
 */
package com.evretec.playimageclient.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.SecondaryLinkageAdapterSpec;

import com.evretec.playimageclient.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.evretec.playimageclient.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.evretec.playimageclient.adapter.viewholder.LinkageSecondaryViewHolder;
import com.evretec.playimageclient.data.linkage.BaseGroupedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Secondary list of the linkage view: header rows, content rows in grid or linear layout and the
 * trailing footer row (the last non-header item), each inflated and bound through the spec. A
 * footer layout id of 0 gives an empty footer.
 */
public class LinkageSecondaryAdapter<T extends BaseGroupedItem.ItemInfo> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and consumed by onCreateViewHolder; the header
     * test runs before the footer test, so a header in last position stays a header and the list
     * then has no footer.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_LINEAR = 2;
    private static final int TYPE_GRID = 3;

    /**
     * The elements are copied into the adapter's own list, but getItems hands out this same list,
     * so outside edits change what is shown without any notify call.
     */
    private final List<BaseGroupedItem<T>> mItems = new ArrayList<>();
    private final SecondaryLinkageAdapterSpec<T> mConfig;
    /**
     * Starts false, so content rows use the linear layout until setGridMode(true) is called.
     */
    private boolean mGridMode;

    /**
     * A null list gives an empty adapter rather than an error.
     */
    public LinkageSecondaryAdapter(List<? extends BaseGroupedItem<T>> items, SecondaryLinkageAdapterSpec<T> config) {
        mConfig = config;
        if (items != null) {
            mItems.addAll(items);
        }
    }

    /**
     * Returns the live backing list, not a copy; callers that modify it must notify the adapter
     * themselves or the RecyclerView keeps stale positions.
     */
    public List<BaseGroupedItem<T>> getItems() {
        return mItems;
    }

    public SecondaryLinkageAdapterSpec<T> getConfig() {
        return mConfig;
    }

    public boolean isGridMode() {
        return mGridMode;
    }

    /**
     * The full notify is needed because getItemViewType reads this flag; without it, rows already
     * created with the other layout would be reused.
     */
    public void setGridMode(boolean gridMode) {
        mGridMode = gridMode;
        notifyDataSetChanged();
    }

    /**
     * Clears first so the new list replaces rather than appends; a null list leaves the adapter
     * empty.
     */
    public void initData(List<? extends BaseGroupedItem<T>> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: items [header, a, b, header, c] give header, content, content, header, footer;
        // with [header, a, header] the last item is a header, so no footer appears.
        if (mItems.get(position).isHeader) {
            return TYPE_HEADER;
        }
        if (position == mItems.size() - 1) {
            return TYPE_FOOTER;
        }
        return mGridMode ? TYPE_GRID : TYPE_LINEAR;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The spec receives the parent's context before any layout id is read or any binding
        // happens.
        mConfig.attachContext(parent.getContext());
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER:
                return new LinkageSecondaryHeaderViewHolder(inflater.inflate(mConfig.getHeaderLayoutId(), parent, false));
            case TYPE_FOOTER:
                // A footer id of 0 cannot be inflated, so a bare View stands in as an empty row.
                View footer = mConfig.getFooterLayoutId() == 0 ? new View(parent.getContext())
                        : inflater.inflate(mConfig.getFooterLayoutId(), parent, false);
                return new LinkageSecondaryFooterViewHolder(footer);
            case TYPE_GRID:
                return new LinkageSecondaryViewHolder(inflater.inflate(mConfig.getGridLayoutId(), parent, false));
            // Covers TYPE_LINEAR; grid and linear rows share one holder class and differ only in
            // layout.
            default:
                return new LinkageSecondaryViewHolder(inflater.inflate(mConfig.getLinearLayoutId(), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseGroupedItem<T> item = mItems.get(position);
        // Dispatch goes by holder class rather than view type, so grid and linear rows both reach
        // bindSecondaryContent.
        if (holder instanceof LinkageSecondaryHeaderViewHolder) {
            mConfig.bindSecondaryHeader((LinkageSecondaryHeaderViewHolder) holder, item);
        } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
            mConfig.bindSecondaryFooter((LinkageSecondaryFooterViewHolder) holder, item);
        } else {
            mConfig.bindSecondaryContent((LinkageSecondaryViewHolder) holder, item);
        }
    }

    /**
     * The footer is one of the items, not an extra row, so the count is just the list size.
     */
    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
