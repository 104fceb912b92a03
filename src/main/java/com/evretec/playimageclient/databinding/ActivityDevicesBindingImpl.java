/*
 * Binds four boolean flags to a devices screen: a status title text and the visibility of an
 * adapter tip row. Each setter stores its value, sets a bit in mDirtyFlags under the object's lock
 * and requests a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. Bits 0x1, 0x2, 0x4 and 0x8 stand for isConnecting, isSearching,
 * isConnected and isBlueToothOn, and 0x10 stands for a full refresh. The title follows a priority
 * chain: searching first, then connecting, then connected or not.
 */
package com.evretec.playimageclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evretec.playimageclient.R;

public class ActivityDevicesBindingImpl extends ActivityDevicesBinding {


    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0, 1 and 2 have no id entry; the
        // private constructor takes them as the root, statusTitle and llAdapterTip and clears
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_blue_tooth_searching, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.iv_refresh, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.tv_adapter_states, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers slots 0 through 9, and 9 is the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.llAdapterTip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusTitle.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Schedules the first full pass. With every flag at its default of false, the title
        // resolves to can_not_auto_connect (not searching, not connecting, not connected) and the
        // tip row becomes VISIBLE (Bluetooth off).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because both update masks, 0x17
                // and 0x18, include it. It also replaces the all-ones start value.
                mDirtyFlags = 0x10L;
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
        if (10 == variableId) {
            setIsConnecting((boolean) variable);
        }
        else if (24 == variableId) {
            setIsSearching((boolean) variable);
        }
        else if (9 == variableId) {
            setIsConnected((boolean) variable);
        }
        else if (7 == variableId) {
            setIsBlueToothOn((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsConnecting(boolean IsConnecting) {
        this.mIsConnecting = IsConnecting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsSearching(boolean IsSearching) {
        this.mIsSearching = IsSearching;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setIsConnected(boolean IsConnected) {
        this.mIsConnected = IsConnected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsBlueToothOn(boolean IsBlueToothOn) {
        this.mIsBlueToothOn = IsBlueToothOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock. Setters called while this pass runs then
        // mark bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isConnecting = mIsConnecting;
        java.lang.String isSearchingstatusTitleAndroidStringIsSearchingStatusTitleAndroidStringIsSearchingIsConnected = null;
        boolean isSearching = mIsSearching;
        boolean isConnected = mIsConnected;
        java.lang.String IsConnectedIsConnectingstatusTitleAndroidStringDeviceIsConnectedStatusTitleAndroidStringCanNotAutoConnectIsConnecting = null;
        java.lang.String IsConnectedIsConnectingIsConnectingstatusTitleAndroidStringIsConnecting = null;
        int IsConnectedViewVISIBLEViewGONEViewGONEViewVISIBLE = 0;
        boolean isBlueToothOn = mIsBlueToothOn;

        // 0x17 is the full-refresh bit plus the bits of the three inputs the title reads. Bits
        // from 0x20 upward record which branch each condition took; 0x200 means not searching, the
        // only case that needs the connecting text.
        if ((dirtyFlags & 0x17L) != 0) {
                if (isSearching) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        // 0x18 is the full-refresh bit plus the Bluetooth bit, the only inputs the tip row's
        // visibility depends on.
        if ((dirtyFlags & 0x18L) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {
                    if (isBlueToothOn) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read isBlueToothOn ? View.GONE : View.VISIBLE
                    IsConnectedViewVISIBLEViewGONEViewGONEViewVISIBLE = ((isBlueToothOn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        // Example: with isSearching false, isConnecting false and isConnected true, 0x200 is set
        // above and 0x20 here. The connected string is then read, passed through the connecting
        // choice, and chosen as the title because searching is false.
        if ((dirtyFlags & 0x200L) != 0) {

                if ((dirtyFlags & 0x200L) != 0) {
                    if (isConnecting) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if ((dirtyFlags & 0x20L) != 0) {
                    if (isConnected) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read isConnected ? @string/device_is_connected : @string/can_not_auto_connect
                    IsConnectedIsConnectingstatusTitleAndroidStringDeviceIsConnectedStatusTitleAndroidStringCanNotAutoConnectIsConnecting = ((isConnected) ? (statusTitle.getResources().getString(R.string.device_is_connected)) : (statusTitle.getResources().getString(R.string.can_not_auto_connect)));
        }
        if ((dirtyFlags & 0x200L) != 0) {

                    // read isConnecting ? @string/is_connecting : (isConnected ? ... : ...)
                    IsConnectedIsConnectingIsConnectingstatusTitleAndroidStringIsConnecting = ((isConnecting) ? (statusTitle.getResources().getString(R.string.is_connecting)) : (IsConnectedIsConnectingstatusTitleAndroidStringDeviceIsConnectedStatusTitleAndroidStringCanNotAutoConnectIsConnecting));
        }
        if ((dirtyFlags & 0x17L) != 0) {

                    // read isSearching ? @string/is_searching : (isConnecting ? ... : ...)
                    isSearchingstatusTitleAndroidStringIsSearchingStatusTitleAndroidStringIsSearchingIsConnected = ((isSearching) ? (statusTitle.getResources().getString(R.string.is_searching)) : (IsConnectedIsConnectingIsConnectingstatusTitleAndroidStringIsConnecting));
        }
        // The tip row is hidden while Bluetooth is on and shown while it is off.
        if ((dirtyFlags & 0x18L) != 0) {

            this.llAdapterTip.setVisibility(IsConnectedViewVISIBLEViewGONEViewGONEViewVISIBLE);
        }
        // The title is set only when one of its inputs or a full refresh is pending.
        if ((dirtyFlags & 0x17L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTitle, isSearchingstatusTitleAndroidStringIsSearchingStatusTitleAndroidStringIsSearchingIsConnected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
