/*
 * Keeps the two gender radio buttons in line with isGirlSelected and drives the included toolbar.
 * setIsGirlSelected stores the flag, sets bit 0x2, notifies listeners and schedules a pass. A full
 * invalidate sets bit 0x4 and also invalidates the toolbar, and a change to the whole toolbar sets
 * bit 0x1. executeBindings writes the buttons only when bit 0x2 or 0x4 is set and then runs the
 * toolbar's pending bindings; all dirty bits are changed under this object's lock.
 */
package com.evretec.playimageclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.BR;
import com.evretec.playimageclient.R;

/**
 * Binds activity_setting: isGirlSelected checks the girl button and unchecks the boy button, or
 * the other way round.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 and 2 the gender buttons, 3 the toolbar include, and 4 to 8
        // the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Root slot 0 holds my_toolbar in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"my_toolbar"},
            new int[] {3},
            new int[] {R.layout.my_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_profile, 4);
        sViewsWithIds.put(R.id.username, 5);
        sViewsWithIds.put(R.id.et_nickname, 6);
        sViewsWithIds.put(R.id.et_birthday, 7);
        sViewsWithIds.put(R.id.save, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0 in onFieldChange, is the toolbar include.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (com.evretec.playimageclient.databinding.MyToolbarBinding) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // These tags were only there so mapBindings could find the two gender buttons, which carry
        // binding expressions.
        this.genderBoy.setTag(null);
        this.genderGirl.setTag(null);
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; it is part of mask 0x6, so the next pass
                // rewrites both buttons.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts as pending for this screen.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id that setIsGirlSelected passes to notifyPropertyChanged. The cast unboxes,
        // so a null value throws a NullPointerException and a non-Boolean value throws a
        // ClassCastException instead of being ignored.
        if (16 == variableId) {
            setIsGirlSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsGirlSelected(boolean IsGirlSelected) {
        this.mIsGirlSelected = IsGirlSelected;
        synchronized(this) {
            // ORing keeps other pending bits, such as 0x1 from the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.evretec.playimageclient.databinding.MyToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.evretec.playimageclient.databinding.MyToolbarBinding Include, int fieldId) {
        // Only a change to the whole toolbar counts; bit 0x1 lies outside mask 0x6, so it reruns
        // only the toolbar, not the buttons.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Read outside the lock, so it holds the last value stored by the setter.
        boolean isGirlSelected = mIsGirlSelected;
        boolean notIsGirlSelected = false;

        // For example, setIsGirlSelected(true) leaves the flags at 0x2; 0x2 & 0x6 is non-zero, so
        // the girl button becomes checked and the boy button unchecked. Flags of only 0x1 skip
        // this block.
        if ((dirtyFlags & 0x6L) != 0) {
                notIsGirlSelected = !isGirlSelected;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both buttons are written every time, so the two are never left checked together.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.genderBoy, notIsGirlSelected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.genderGirl, isGirlSelected);
        }
        // Runs after the buttons, so the toolbar is refreshed in the same pass.
        executeBindingsOn(include);
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): isGirlSelected
        flag 2 (0x4L): null
    flag mapping end*/
}
