/*
 * Pairs a category picker with a grouped secondary list so that each one follows the other. init
 * and resetSecondaryData scan the item list for header rows. They build one picker entry and one
 * recorded list position per header, add a trailing item tagged with the last group, and hand the
 * list to the adapter. Picking a category scrolls the list to that header's position. When a user
 * drag on the list settles, the group of the first visible row is looked up and the picker moves
 * to match. The selectedBySecondary flag, shared by both listeners, keeps a list-driven picker
 * change from scrolling the list back.
 */
package com.evretec.playimageclient.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.Logger;
import app.settings.SecondaryLinkageAdapter;
import app.settings.SecondaryLinkageAdapterSpec;
import app.ui.navigation.PlayTipHelper;

import com.evretec.playimageclient.R;
import com.evretec.playimageclient.adapter.LinkageSecondaryAdapter;
import com.evretec.playimageclient.data.linkage.BaseCategoryPickerItem;
import com.evretec.playimageclient.data.linkage.BaseGroupedItem;
import com.evretec.playimageclient.data.linkage.DetailGroupItem;
import com.evretec.playimageclient.helper.RecyclerViewScrollHelper;

import java.util.ArrayList;
import java.util.List;

public class LinkageRecyclerView extends ConstraintLayout {

    private static final String TAG = LinkageRecyclerView.class.getSimpleName();
    private static final int DEFAULT_SPAN_COUNT = 1;

    private static final int SCROLL_OFFSET = 0;

    private View mView;
    private CategoryPicker mPrimaryPicker;
    private RecyclerView mRvSecondary;
    private LinearLayoutManager mSecondaryLayoutManager;

    /**
     * In addItemDecoration, both mode values send the decoration to the secondary list.
     */
    public static final int FOR_PRIMARY = 1;
    public static final int FOR_SECONDARY = 2;
    /**
     * Adapter index of each header row, in picker order, so picker index i maps to list position
     * mHeaderPositions.get(i).
     */
    private final List<Integer> mHeaderPositions = new ArrayList<>();
    /**
     * Last settled first-visible adapter position; it starts at 0, so settling at the top on the
     * first idle does not count as a move.
     */
    private int mFirstSecondaryVisiblePosition;
    /**
     * Group of the row last seen at the top of the list; null until the first detected move.
     */
    private String mLastGroupName;

    /**
     * Header names in picker order, used to map a group name back to a picker index.
     */
    private List<String> mInitGroupNames;
    private List<DetailGroupItem> mInitItems;

    private LinkageSecondaryAdapter mSecondaryAdapter;

    private Context mContext;


    public LinkageRecyclerView(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Inflates the layout and looks up the picker and the list.
     */
    public LinkageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    public LinkageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 3 dp at density 2.75 gives
     * 8.25 + 0.5 = 8.75, so 8.
     */
    private int dpToPx(Context context, float dp){
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initLinkageSecondary(){
        // Only scroll-state changes drive the linkage; onScrolled just defers to the base class.
        mRvSecondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.logVerbose(TAG, "ScrolledSateChanged"+newState);
                // A user drag marks the coming change as list-driven, so the picker update below
                // is allowed.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    selectedBySecondary = true;
                }else if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    boolean changed = false;
                    // Returns -1 when no row is visible; that case and an unchanged position both
                    // leave changed false.
                    int firstVisiblePos = mSecondaryLayoutManager.findFirstVisibleItemPosition();

                    List<DetailGroupItem> items = mSecondaryAdapter.getItems();
                    if(mFirstSecondaryVisiblePosition != firstVisiblePos && firstVisiblePos>=0){
                        mFirstSecondaryVisiblePosition = firstVisiblePos;
                        String groupName;
                        // Header rows carry their name in header; other rows, the trailing item
                        // included, take it from info.getGroup().
                        if(items.get(mFirstSecondaryVisiblePosition).isHeader){
                            groupName = items.get(mFirstSecondaryVisiblePosition).header;
                        }else{
                            groupName =  items.get(mFirstSecondaryVisiblePosition).info.getGroup();
                        }

                        // Example: with rows [header A, a1, a2, header B, b1], settling at
                        // position 4 yields group B; if the last name was A, changed becomes true.
                        if(TextUtils.isEmpty(mLastGroupName) || !mLastGroupName.equals(groupName)){
                            changed = true;
                            mLastGroupName = groupName;
                        }
                    }
                    // Every index whose name matches is selected, so with duplicate names the last
                    // match is the one left selected.
                    if(changed && selectedBySecondary){
                        for(int i=0; i<mInitGroupNames.size(); i++){
                            if(mInitGroupNames.get(i).equals(mLastGroupName)){
                                mPrimaryPicker.setSelectedItemPosition(i, true);
                            }
                        }
                    }
                    // Clearing the flag when the group did not change keeps an old drag flag from
                    // blocking a later picker tap.
                    if(!changed){
                        selectedBySecondary = false;
                    }
                }
            }
        });
    }

    private void initPrimaryPicker(List<BaseCategoryPickerItem> primary){
        mPrimaryPicker.setDataList(primary);
        mPrimaryPicker.setOnCategorySelectedListener(new CategoryPicker.OnCategorySelectedListener() {
            @Override
            public void onCategorySelected(BaseCategoryPickerItem item, int index) {
                // The scroll is skipped when the flag says the selection came from the list, so
                // the list is not scrolled back. The flag is cleared either way, so the next pick
                // scrolls.
                if(!selectedBySecondary){
                    PlayTipHelper.showCategoryTip(item.categoryCode);
                    if(isScrollSmoothly()) {
                        Logger.logVerbose(TAG, "select position " + index +":"+mHeaderPositions.get(index));
                        // With header positions [0, 3], picking index 1 scrolls to list position
                        // 3.
                        RecyclerViewScrollHelper.smoothScrollToPosition(mRvSecondary, -1, mHeaderPositions.get(index));
                    }else{
                        // Offset 0 places the header row flush with the top of the list.
                        mSecondaryLayoutManager.scrollToPositionWithOffset(mHeaderPositions.get(index), 0);
                    }
                }
                selectedBySecondary = false;

            }
        });
    }

    private void initRecyclerView(SecondaryLinkageAdapterSpec spec) {
        // Built from whatever mInitItems holds at this point; init then replaces the adapter data
        // through initData.
        mSecondaryAdapter = new LinkageSecondaryAdapter<>(mInitItems, spec);
        setLevel2LayoutManager();
        mRvSecondary.setAdapter(mSecondaryAdapter);
    }


    /**
     * Shared by the list scroll listener and the picker listener: true while a picker change is
     * being driven by a drag on the list.
     */
    private boolean selectedBySecondary = false;
    private void initView(Context context, @Nullable AttributeSet attrs){
        mContext = context;
        // Passing this view as the root attaches the inflated layout as its child.
        mView = LayoutInflater.from(context).inflate(R.layout.layout_linkage_view, this);
        mPrimaryPicker = mView.findViewById(R.id.picker_primary);
        mRvSecondary = mView.findViewById(R.id.rv_secondary);
    }

    private void setLevel2LayoutManager(){
        if(mSecondaryAdapter.isGridMode()) {
            // A new manager is created on each call, with the span count taken from the adapter
            // config.
            mSecondaryLayoutManager = new GridLayoutManager(mContext, mSecondaryAdapter.getConfig().getSpanCount());
            ((GridLayoutManager) mSecondaryLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // headers and the trailing footer item span the whole row
                    if(((BaseGroupedItem) mSecondaryAdapter.getItems().get(position)).isHeader || position == mInitItems.size() - 1){
                        // With a span count of 3, such a row takes all 3 spans and fills its line,
                        // and any other row takes 1, so three items share a line.
                        return mSecondaryAdapter.getConfig().getSpanCount();
                    }
                    return 1;
                }
            });
        }else{
            mSecondaryLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        }
        mRvSecondary.setLayoutManager(mSecondaryLayoutManager);
    }


    /**
     * Removing the decoration first keeps a repeated call from adding it twice. Mode values other
     * than the two constants are ignored.
     */
    public void addItemDecoration(int mode, RecyclerView.ItemDecoration decoration){
        if(mode == FOR_PRIMARY || mode == FOR_SECONDARY){
            mRvSecondary.removeItemDecoration(decoration);
            mRvSecondary.addItemDecoration(decoration);
        }
    }

    /**
     * Returns the live list, which resetSecondaryData clears and refills.
     */
    public List<Integer> getHeaderPositions() {
        return mHeaderPositions;
    }

    public LinkageSecondaryAdapter getSecondaryAdapter(){
        return mSecondaryAdapter;
    }

    /**
     * The header rows become, in order, picker entries, names and recorded positions. groupName
     * ends up as the last header, which the trailing item takes; with no headers it stays null.
     */
    public void init(List<DetailGroupItem> secondary, SecondaryLinkageAdapterSpec spec){
        initRecyclerView(spec);
        mInitItems = secondary;
        List<BaseCategoryPickerItem> primary = new ArrayList<>();
        List<String> groupNames = new ArrayList<>();
        String groupName = null;
        if(mInitItems!=null && mInitItems.size()>0){
            for (DetailGroupItem item : mInitItems) {
                if (item.isHeader) {
                    primary.add(new BaseCategoryPickerItem(item.getImageResId(), item.header, item.getCategoryCode()));
                    groupNames.add(item.header);
                    groupName = item.header;
                }
            }
        }
        initPrimaryPicker(primary);
        if(mInitItems!=null){
            for(int i =0; i< mInitItems.size(); i++){
                if(mInitItems.get(i).isHeader){
                    mHeaderPositions.add(i);
                }
            }
        }
        // trailing item belonging to the last group
        DetailGroupItem item = new DetailGroupItem(new DetailGroupItem.ItemInfo(null, groupName, groupName));
        // Added to the caller's list after the header positions are recorded, so it never shifts
        // them. It sits at index size - 1, which the grid span lookup treats as full width.
        mInitItems.add(item);
        mInitGroupNames = groupNames;

        mSecondaryAdapter.initData(mInitItems);
        initLinkageSecondary();
    }

    public void init(List<DetailGroupItem> secondary){
        // Uses a default SecondaryLinkageAdapter as the spec.
        init(secondary, new SecondaryLinkageAdapter());
    }

    public boolean isGridMode(){
        return mSecondaryAdapter.isGridMode();
    }

    public boolean isScrollSmoothly() {
        return mScrollSmoothly;
    }

    /**
     * Needs a prior init with at least one header. The trailing item takes the last group name
     * recorded by the previous init or reset, not one from the new data, and is appended to the
     * caller's list.
     */
    public void resetSecondaryData(List<DetailGroupItem> secondary){
        mInitItems = secondary;
        DetailGroupItem item = new DetailGroupItem(new DetailGroupItem.ItemInfo(null, mInitGroupNames.get(mInitGroupNames.size()-1), mInitGroupNames.get(mInitGroupNames.size()-1)));
        mInitItems.add(item);
        List<BaseCategoryPickerItem> primary = new ArrayList<>();
        List<String> groupNames = new ArrayList<>();
        // Cleared so the positions are rebuilt from the new list instead of added to the old ones.
        mHeaderPositions.clear();
        for(int i =0; i< mInitItems.size(); i++){
            DetailGroupItem groupItem = mInitItems.get(i);
            if(groupItem.isHeader){
                primary.add(new BaseCategoryPickerItem(groupItem.getImageResId(), groupItem.header, groupItem.getCategoryCode()));
                groupNames.add(groupItem.header);
                mHeaderPositions.add(i);
            }
        }
        // Only the picker data is replaced; the listener set in init stays in place.
        mPrimaryPicker.setDataList(primary);
        mInitGroupNames = groupNames;
        mSecondaryAdapter.initData(mInitItems);
    }

    /**
     * Animated selection by name; a name that matches no header does nothing.
     */
    public void selectTitle(String title){
        selectTitle(title, true);
    }

    public void setGridMode(boolean mode){
        mSecondaryAdapter.setGridMode(mode);
        // The layout manager must be swapped because the grid and linear layouts use different
        // manager types.
        setLevel2LayoutManager();
        mRvSecondary.requestLayout();
    }

    public void setPercent(float percent) {
        // The guideline is looked up on every call; percent is the fraction of the layout at which
        // ConstraintLayout places it.
        Guideline guideline = mView.findViewById(R.id.guideline);
        guideline.setGuidelinePercent(percent);
    }

    public void setRvSecondaryBackground(int color){
        mRvSecondary.setBackgroundColor(color);
    }

    private boolean mScrollSmoothly = true;

    public void setScrollSmoothly(boolean smoothly) {
        mScrollSmoothly = smoothly;
    }

    /**
     * Stops at the first matching name; with anim false nothing is selected.
     */
    private void selectTitle(String title, boolean anim){
        for(int i=0; i<mInitGroupNames.size(); i++){
            if(mInitGroupNames.get(i).equals(title)){
                if(anim){
                    mPrimaryPicker.setSelectedItemPosition(i, true);
                }
                break;
            }
        }
    }
}
