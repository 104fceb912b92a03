/*
 * Concrete binding for the customer-service layout. It locates the root LinearLayout and the
 * toolbar include, then chains its refresh and lifecycle handling to that include. No view is
 * mapped by id, so sViewsWithIds stays null and mapBindings fills a two-slot array from sIncludes
 * alone. With no bound expressions of its own, executeBindings only resets the dirty flags and
 * runs the include's pending bindings.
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

public class ActivityCustomerServiceBindingImpl extends ActivityCustomerServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root and slot 1 the my_toolbar include nested under it.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"my_toolbar"},
            new int[] {1},
            new int[] {R.layout.my_toolbar});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityCustomerServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityCustomerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Observed field count 1 reserves field 0 for the include, matched by the single case in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.evretec.playimageclient.databinding.MyToolbarBinding) bindings[1]
        );
    setContainedBinding(this.include);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves flag 0x2 set and a rebind requested, so the first pass runs the include's bindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // A change pending only in the toolbar still makes this binding report pending work.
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
    // Passing the owner down gives the toolbar binding the same lifecycle owner as this one.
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
    // Only a whole-object change of the include sets flag 0; any other field id is ignored.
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
