/*
 * Ties the play-unit screen's game-state flags to view properties. Each flag setter stores a
 * boolean, sets a dirty bit and requests a rebind. executeBindings later turns the collected bits
 * into visibility, clickability and drawables. The constructor maps the inflated views and two
 * included layouts, then invalidateAll forces a first full pass. The included layouts are
 * invalidated, rebound and given the lifecycle owner together with this binding, and their field
 * changes arrive through onFieldChange as dirty bits. All dirty-flag reads and writes go through
 * the binding's own monitor, so setters and executeBindings don't lose each other's bits.
 */
package com.evretec.playimageclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evretec.playimageclient.R;

public class ActivityPlayUnitBindingImpl extends ActivityPlayUnitBinding {

    /**
     * Records the two includes. Slot 0 (the root RelativeLayout) hosts layout_gamepad_small at
     * binding slot 6, and slot 2 (rlCover) hosts layout_record at slot 7; 15 is the total slot
     * count.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding tag, placed at slots 8 to 14. This puts them after the
     * tagged views in slots 0 to 5 and the includes in slots 6 and 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_gamepad_small"},
            new int[] {6},
            new int[] {R.layout.layout_gamepad_small});
        sIncludes.setIncludes(2, 
            new String[] {"layout_record"},
            new int[] {7},
            new int[] {R.layout.layout_record});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animator_image, 8);
        sViewsWithIds.put(R.id.iv_gif, 9);
        sViewsWithIds.put(R.id.tv_show_word, 10);
        sViewsWithIds.put(R.id.hc_show, 11);
        sViewsWithIds.put(R.id.pointer, 12);
        sViewsWithIds.put(R.id.loadView, 13);
        sViewsWithIds.put(R.id.iv_game_end_gif, 14);
    }

    /**
     * mapBindings walks the root view tree once and fills a 15-slot array, which the private
     * constructor unpacks into typed fields.
     */
    public ActivityPlayUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPlayUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index to field: 0 rlContent (the root), 1 btnBack, 2 rlCover, 3 tvCountDown, 4 ivReplay,
        // 5 ivNext, 6 includeGamepad, 7 includeRecord, 8 to 14 the id-only views. The 2 is the
        // count of observed local fields, which are the two includes.
        super(bindingComponent, root, 2
            , (com.evretec.playimageclient.view.HCRichPathView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (com.evretec.playimageclient.databinding.LayoutGamepadSmallBinding) bindings[6]
            , (com.evretec.playimageclient.databinding.LayoutRecordBinding) bindings[7]
            , (pl.droidsonroids.gif.GifImageView) bindings[14]
            , (pl.droidsonroids.gif.GifImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (pl.droidsonroids.gif.GifImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // mapBindings found these views by their layout tags; the tags are cleared once the
        // references are held.
        this.btnBack.setTag(null);
        // Registers each include as contained by this binding, so its rebind requests are handled
        // through this one.
        setContainedBinding(this.includeGamepad);
        setContainedBinding(this.includeRecord);
        this.ivNext.setTag(null);
        this.ivReplay.setTag(null);
        this.rlContent.setTag(null);
        this.rlCover.setTag(null);
        this.tvCountDown.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Queues the first pass; without it no view would get its initial state until some setter
        // ran.
        invalidateAll();
    }
    /**
     * Bit map: 0x1 includeRecord changed, 0x2 includeGamepad changed, 0x8 isTesting, 0x10
     * isGameClose, 0x40 isOffLineModeOpen, 0x80 isEndGameCuttingDown, 0x100 isGameEnd, 0x200
     * everything. The all-ones start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x200 is part of every mask in executeBindings,
                // so older bits would add nothing.
                mDirtyFlags = 0x200L;
        }
        includeGamepad.invalidateAll();
        includeRecord.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGamepad.hasPendingBindings()) {
            return true;
        }
        if (includeRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCanPlay((boolean) variable);
        }
        else if (25 == variableId) {
            setIsTesting((boolean) variable);
        }
        else if (14 == variableId) {
            setIsGameClose((boolean) variable);
        }
        else if (21 == variableId) {
            setIsPlaying((boolean) variable);
        }
        else if (19 == variableId) {
            setIsOffLineModeOpen((boolean) variable);
        }
        else if (13 == variableId) {
            setIsEndGameCuttingDown((boolean) variable);
        }
        else if (15 == variableId) {
            setIsGameEnd((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanPlay(boolean canPlay) {
        this.mCanPlay = canPlay;
    }
    @Override
    public void setIsTesting(boolean isTesting) {
        this.mIsTesting = isTesting;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setIsGameClose(boolean isGameClose) {
        this.mIsGameClose = isGameClose;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(boolean isPlaying) {
        this.mIsPlaying = isPlaying;
    }
    @Override
    public void setIsOffLineModeOpen(boolean isOffLineModeOpen) {
        this.mIsOffLineModeOpen = isOffLineModeOpen;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setIsEndGameCuttingDown(boolean isEndGameCuttingDown) {
        this.mIsEndGameCuttingDown = isEndGameCuttingDown;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsGameEnd(boolean isGameEnd) {
        this.mIsGameEnd = isGameEnd;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeGamepad.setLifecycleOwner(lifecycleOwner);
        includeRecord.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeRecord((com.evretec.playimageclient.databinding.LayoutRecordBinding) object, fieldId);
            case 1 :
                return onChangeIncludeGamepad((com.evretec.playimageclient.databinding.LayoutGamepadSmallBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change and sets bit 0x1; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeIncludeRecord(com.evretec.playimageclient.databinding.LayoutRecordBinding InclIncludeRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the gamepad include, using bit 0x2.
     */
    private boolean onChangeIncludeGamepad(com.evretec.playimageclient.databinding.LayoutGamepadSmallBinding InclIncludeGamepad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isTesting = mIsTesting;
        boolean isGameClose = mIsGameClose;
        boolean isOffLineModeOpen = mIsOffLineModeOpen;
        boolean isEndGameCuttingDown = mIsEndGameCuttingDown;
        boolean isGameEnd = mIsGameEnd;
        int includeRecordRootVisible = 0;
        android.graphics.drawable.Drawable ivNextDrawable = null;
        android.graphics.drawable.Drawable ivReplayDrawable = null;
        boolean notIsOffLineModeOpen = false;
        int includeGamepadRootVisible = 0;
        int tvCountDownVisibleInvisibleVisible = 0;
        boolean isEndGameCuttingDownOrIsGameClose = false;
        int ivNextVisibleGoneIvReplayVisibleGone = 0;
        boolean isGameEndOrIsGameClose = false;
        boolean isGameEndOrIsGameCloseOrIsTesting = false;
        boolean btnBackClickable = false;
        int rlCoverVisibleGone = 0;

        // Record include: isTesting true gives VISIBLE, false gives GONE. The branch bits above
        // 0x200 only note which side was taken; views are written from the lower-bit masks at the
        // end.
        if ((dirtyFlags & 0x208L) != 0) {
            if(isTesting) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
                // read isTesting ? View.VISIBLE : View.GONE
                includeRecordRootVisible = ((isTesting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With isGameClose true, ivNext shows btn_continue_game and ivReplay shows btn_close_game;
        // otherwise they show btn_next and btn_replay. Each drawable is loaded through
        // AppCompatResources with its view's own context.
        if ((dirtyFlags & 0x210L) != 0) {
            if(isGameClose) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
            }
                // read isGameClose ? R.drawable.btn_continue_game : R.drawable.btn_next
                ivNextDrawable = ((isGameClose) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivNext.getContext(), R.drawable.btn_continue_game)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivNext.getContext(), R.drawable.btn_next)));
                // read isGameClose ? R.drawable.btn_close_game : R.drawable.btn_replay
                ivReplayDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivReplay.getContext(), ((isGameClose) ? (R.drawable.btn_close_game) : (R.drawable.btn_replay)));
        }
        // The gamepad include is VISIBLE only while offline mode is open, and GONE otherwise.
        if ((dirtyFlags & 0x240L) != 0) {
                // read !isOffLineModeOpen
                notIsOffLineModeOpen = !isOffLineModeOpen;

            if(notIsOffLineModeOpen) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
                // read !isOffLineModeOpen ? View.GONE : View.VISIBLE
                includeGamepadRootVisible = ((notIsOffLineModeOpen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x290L) != 0) {
            if(isEndGameCuttingDown) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            // The inner 0x280 test narrows to isEndGameCuttingDown or a full pass, because the
            // countdown depends on nothing else. Hidden means INVISIBLE rather than GONE, so the
            // text keeps its space in the layout.
            if ((dirtyFlags & 0x280L) != 0) {
                if(isEndGameCuttingDown) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
                    // read isEndGameCuttingDown ? View.VISIBLE : View.INVISIBLE
                    tvCountDownVisibleInvisibleVisible = ((isEndGameCuttingDown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x318L) != 0) {
            if(isGameEnd) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
        }
        if (((dirtyFlags & 0x40004000L) != 0) && ((dirtyFlags & 0x210L) != 0)) {
            if(isGameClose) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
            }
        }
        // Example: isEndGameCuttingDown false and isGameClose true give true, so ivNext and
        // ivReplay are both VISIBLE; both flags false give GONE.
        if ((dirtyFlags & 0x290L) != 0) {
                // read isEndGameCuttingDown ? true : isGameClose
                isEndGameCuttingDownOrIsGameClose = ((isEndGameCuttingDown) ? (true) : (isGameClose));

            if(isEndGameCuttingDownOrIsGameClose) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
                // read (isEndGameCuttingDown ? true : isGameClose) ? View.VISIBLE : View.GONE
                ivNextVisibleGoneIvReplayVisibleGone = ((isEndGameCuttingDownOrIsGameClose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // isGameEnd OR isGameClose is built as a separate step, so the isTesting term below can
        // reuse it.
        if ((dirtyFlags & 0x318L) != 0) {
                // read isGameEnd ? true : isGameClose
                isGameEndOrIsGameClose = ((isGameEnd) ? (true) : (isGameClose));

            if(isGameEndOrIsGameClose) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if (((dirtyFlags & 0x1000L) != 0) && ((dirtyFlags & 0x208L) != 0)) {
            if(isTesting) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        // Example: isGameEnd false, isGameClose false, isTesting true gives true, so btnBack stops
        // being clickable and rlCover becomes VISIBLE. With all three false, the button is
        // clickable and the cover is GONE.
        if ((dirtyFlags & 0x318L) != 0) {
                // read (isGameEnd ? true : isGameClose) ? true : isTesting
                isGameEndOrIsGameCloseOrIsTesting = ((isGameEndOrIsGameClose) ? (true) : (isTesting));

            if(isGameEndOrIsGameCloseOrIsTesting) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000000L;
            }
                btnBackClickable = !isGameEndOrIsGameCloseOrIsTesting;
                rlCoverVisibleGone = ((isGameEndOrIsGameCloseOrIsTesting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Apply phase: each view is written only when a bit it depends on is set, using the value
        // computed above under the same mask.
        if ((dirtyFlags & 0x318L) != 0) {
            this.btnBack.setClickable(btnBackClickable);
            this.rlCover.setVisibility(rlCoverVisibleGone);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // Visibility is set on the include's root view, since the included binding itself is
            // not a View.
            this.includeGamepad.getRoot().setVisibility(includeGamepadRootVisible);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.includeRecord.getRoot().setVisibility(includeRecordRootVisible);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivNext, ivNextDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivReplay, ivReplayDrawable);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            this.ivNext.setVisibility(ivNextVisibleGoneIvReplayVisibleGone);
            this.ivReplay.setVisibility(ivNextVisibleGoneIvReplayVisibleGone);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.tvCountDown.setVisibility(tvCountDownVisibleInvisibleVisible);
        }
        // Flushes both includes after this binding's own views, so their pending changes apply in
        // the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeGamepad);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeRecord);
    }
}
