/*
 * Concrete binding for the app-setting layout: it resolves the inflated views into the base class
 * fields and keeps the included toolbar binding in step with its own refresh cycle. mapBindings
 * walks the root using sIncludes and sViewsWithIds to fill a 13-slot array, and the private
 * constructor casts each slot to its field. This layout binds no expressions of its own, so
 * executeBindings only clears the dirty flags and runs the toolbar's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner likewise cascade to that include.
 */
package com.evretec.playimageclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.BR;
import com.evretec.playimageclient.R;

public class ActivityAppSettingBindingImpl extends ActivityAppSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen slots: index 0 is the root LinearLayout, 1 is the toolbar include, and 2 through 12
    // are the id-bearing views mapped below.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The include sits under root slot 0, and its binding is placed in slot 1 using the my_toolbar
    // layout.
    sIncludes.setIncludes(0, 
            new String[] {"my_toolbar"},
            new int[] {1},
            new int[] {R.layout.my_toolbar});
    // Maps each view id to its slot so mapBindings can place views it finds by id; these slot
    // numbers must match the indexes cast in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title_app_mode, 2);
    sViewsWithIds.put(R.id.tv_app_mode, 3);
    sViewsWithIds.put(R.id.iv_app_mode_view_more, 4);
    sViewsWithIds.put(R.id.view_app_mode, 5);
    sViewsWithIds.put(R.id.tv_title_use_time_setting, 6);
    sViewsWithIds.put(R.id.tv_user_time, 7);
    sViewsWithIds.put(R.id.iv_use_time_setting_view_more, 8);
    sViewsWithIds.put(R.id.view_user_time, 9);
    sViewsWithIds.put(R.id.tv_title_bgm_volume_setting, 10);
    sViewsWithIds.put(R.id.tv_volume, 11);
    sViewsWithIds.put(R.id.sb_bgm_volume_setting, 12);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAppSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityAppSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the observed field count; field 0 is the toolbar include, which is the case
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (com.evretec.playimageclient.databinding.MyToolbarBinding) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[9]
        );
    // Makes this binding the include's parent so the include's changes and rebinds are tied to
    // this one.
    setContainedBinding(this.include);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // With the root tag cleared, the binding is stored on the root so a later bind on the same
    // view returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 1 (0x2) by assignment rather than OR, so a pending include flag 0 is replaced
        // by the full-rebind flag.
        mDirtyFlags = 0x2L;
    }
    // Invalidating the include too means a full rebind also refreshes the toolbar's bindings, not
    // only this level.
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
    // Pending work in the toolbar include counts as pending here, so a nested change is reported
    // even when this binding's flags are zero.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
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
  private boolean onChangeInclude(com.evretec.playimageclient.databinding.MyToolbarBinding include, int fieldId) {
    // Only a whole-object change of the include marks flag 0; any specific property id returns
    // false, and no rebind is requested.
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
    synchronized(this) {
      // No expression reads the flags, so clearing them is enough before running the include's
      // pending bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): null
    flag mapping end*/
}
