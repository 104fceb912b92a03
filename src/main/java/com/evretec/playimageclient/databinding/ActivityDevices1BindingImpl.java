/*
 * Concrete binding for the activity_devices1 layout: it finds the views and keeps llAdapterTip's
 * visibility in step with isBlueToothOn. Setting the flag, directly or through setVariable, sets
 * dirty bit 0 and requests a rebind. executeBindings then copies and clears the flags under the
 * lock and, if bit 0 or the full-rebind bit 1 is set, hides the tip while Bluetooth is on and
 * shows it while it is off. No observable fields are tracked, so onFieldChange always returns
 * false.
 */
package com.evretec.playimageclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

public class ActivityDevices1BindingImpl extends ActivityDevices1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts. llAdapterTip is absent from the id map and sits in slot 1, found by the
    // tag it carries for its binding expression.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.tv_tip, 3);
    sViewsWithIds.put(R.id.tv_adapter_states, 4);
    sViewsWithIds.put(R.id.swipeLayout, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.floatingButton, 7);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityDevices1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root, llAdapterTip, then slots 2 to 7 from the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityDevices1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Once llAdapterTip has been captured its layout tag is cleared, as is the root's below.
    this.llAdapterTip.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with flag 0x2, so the first pass applies visibility from the default false value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the generated id of the isBlueToothOn variable
    if (7 == variableId) {
      // Unboxes the Object, so a null or non-Boolean value throws here instead of being ignored.
      setIsBlueToothOn((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsBlueToothOn(boolean IsBlueToothOn) {
    this.mIsBlueToothOn = IsBlueToothOn;
    // Bit 0 is set under the same monitor that executeBindings uses to read and clear the flags,
    // so the mark is not lost.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property callbacks registered on this binding, using the variable's id.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing in one locked block means a set that arrives afterwards is handled in
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isBlueToothOn = mIsBlueToothOn;
    int isBlueToothOnViewGONEViewVISIBLE = 0;

    // Example: right after construction the flags are 0x2, so the tip becomes VISIBLE for the
    // default false. A later setIsBlueToothOn(true) sets 0x1, and the next pass makes it GONE.
    if ((dirtyFlags & 0x3L) != 0) {
      if (isBlueToothOn) {
          dirtyFlags |= 0x8L;
      }
      else {
          dirtyFlags |= 0x4L;
      }
      if (isBlueToothOn) {
        isBlueToothOnViewGONEViewVISIBLE = android.view.View.GONE;
      }
      else {
        isBlueToothOnViewGONEViewVISIBLE = android.view.View.VISIBLE;
      }
    }
    // With neither bit set the view is left untouched, keeping any visibility set on it elsewhere.
    if ((dirtyFlags & 0x3L) != 0) {
      this.llAdapterTip.setVisibility(isBlueToothOnViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isBlueToothOn
      flag 1 (0x2L): null
      flag 2 (0x4L): isBlueToothOn ? View.GONE : View.VISIBLE
      flag 3 (0x8L): isBlueToothOn ? View.GONE : View.VISIBLE
    flag mapping end*/
}
