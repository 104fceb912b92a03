/*
 * Maps each of the 24 view ids of fragment_mine to a slot in an array, lets ViewDataBinding fill
 * that array from the inflated tree, and hands the slots to the parent constructor. The layout has
 * no bound variables and no observed fields. The rebind cycle therefore tracks a single dirty bit:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.evretec.playimageclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is left for the root
        // LinearLayout, so the array needs 24 + 1 = 25 entries, the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_account_setting, 1);
        sViewsWithIds.put(R.id.iv_account_setting_click_item, 2);
        sViewsWithIds.put(R.id.iv_account_setting_view_more, 3);
        sViewsWithIds.put(R.id.iv_app_setting, 4);
        sViewsWithIds.put(R.id.iv_app_setting_click_item, 5);
        sViewsWithIds.put(R.id.iv_app_setting_view_more, 6);
        sViewsWithIds.put(R.id.iv_my_orders, 7);
        sViewsWithIds.put(R.id.iv_my_orders_click_item, 8);
        sViewsWithIds.put(R.id.iv_my_orders_view_more, 9);
        sViewsWithIds.put(R.id.iv_my_addresses, 10);
        // These two ids are not in row order: the addresses view-more ImageView takes slot 11 and
        // its click item takes slot 12, so the constructor must read them back swapped.
        sViewsWithIds.put(R.id.iv_my_addresses_view_more, 11);
        sViewsWithIds.put(R.id.iv_my_addresses_click_item, 12);
        sViewsWithIds.put(R.id.iv_software_update, 13);
        sViewsWithIds.put(R.id.iv_software_update_click_item, 14);
        sViewsWithIds.put(R.id.iv_software_update_view_more, 15);
        sViewsWithIds.put(R.id.iv_customer_service, 16);
        sViewsWithIds.put(R.id.iv_customer_service_click_item, 17);
        sViewsWithIds.put(R.id.iv_customer_service_view_more, 18);
        sViewsWithIds.put(R.id.iv_about_us, 19);
        sViewsWithIds.put(R.id.iv_about_us_click_item, 20);
        sViewsWithIds.put(R.id.iv_about_us_view_more, 21);
        sViewsWithIds.put(R.id.iv_logout, 22);
        sViewsWithIds.put(R.id.iv_logout_click_item, 23);
        sViewsWithIds.put(R.id.iv_logout_view_more, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree and returns an array with each found view placed at its
        // mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The about-us row comes
        // first as slots 19, 20, 21, and the addresses row reads 10, 12, 11 to match the swapped
        // mapping. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's layout tag; setRootTag then tags root with this binding so a
        // later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pass goes through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0 only, the single flag this
                // binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported as needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing in the layout is bound to an expression, so clearing the flags under the
            // lock is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
