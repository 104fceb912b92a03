/*
 * Styles the group titles of a linkage list: it supplies the row layout and view ids, paints each
 * title as selected or not, and forwards clicks and binds to optional listeners set through
 * setListeners. attachContext must run before any title is bound, since colours are read through
 * the stored context.
 */
package app.settings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.adapter.viewholder.LinkagePrimaryViewHolder;
import com.evretec.playimageclient.data.linkage.BaseGroupedItem;

public class PrimaryLinkageAdapter implements PrimaryLinkageAdapterSpec<BaseGroupedItem> {
    private Context context;
    /**
     * Repeat limits for setMarqueeRepeatLimit: 0 stops scrolling, -1 lets the marquee repeat
     * without end.
     */
    private static final int MARQUEE_REPEAT_NONE = 0;
    private static final int MARQUEE_REPEAT_FOREVER = -1;
    private OnGroupBoundListener groupBoundListener;
    private OnGroupClickListener groupClickListener;

    public  interface OnGroupClickListener {
        void onGroupClick(LinkagePrimaryViewHolder vh,  View v, String categoryCode);
    }

    public interface OnGroupBoundListener{
        void onGroupBound(LinkagePrimaryViewHolder vh, String code);
    }

    @Override
    public void onItemClick(LinkagePrimaryViewHolder viewHolder, View v, String code) {
        // A click with no listener set is ignored.
        if(groupClickListener != null){
            groupClickListener.onGroupClick(viewHolder, v, code);
        }
    }

    public void setListeners(OnGroupBoundListener groupBoundListener, OnGroupClickListener groupClickListener){
        this.groupBoundListener = groupBoundListener;
        this.groupClickListener = groupClickListener;
    }

    @Override
    public void attachContext(Context context){
        this.context = context;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.default_adapter_linkage_primary;
    }

    @Override
    public int getGroupTitleViewId() {
        return R.id.tv_group;
    }

    @Override
    public int getGroupLayoutId() {
        return R.id.layout_group;
    }

    @Override
    public void bindGroupTitle(LinkagePrimaryViewHolder vh, boolean isSelected, String code, BaseGroupedItem item) {
        // The title shows the code passed in, not text taken from item.
        TextView groupTitle = (TextView) vh.mGroupTitle;
        groupTitle.setText(code);
        final int selectedId = isSelected ? R.color.colorPurple : R.color.colorWhite;
        groupTitle.setBackgroundColor(context.getResources().getColor(selectedId));
        groupTitle.setTextColor(ContextCompat.getColor(context, !isSelected ? R.color.colorGray : R.color.colorWhite));
        // A selected title scrolls as a marquee, which TextView only animates while the view has
        // focus, hence the focusable flags below; unselected titles are cut with an ellipsis at
        // the end.
        groupTitle.setEllipsize(isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        groupTitle.setFocusable(isSelected);
        groupTitle.setFocusableInTouchMode(isSelected);
        groupTitle.setMarqueeRepeatLimit(isSelected ? MARQUEE_REPEAT_FOREVER : MARQUEE_REPEAT_NONE);
        // The listener runs after the default styling, so anything it changes on the holder
        // overrides it.
        if(groupBoundListener != null){
            groupBoundListener.onGroupBound(vh, code);
        }
    }
}
