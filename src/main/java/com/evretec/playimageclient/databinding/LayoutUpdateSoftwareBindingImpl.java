/*
 * Turns the downloading and installing flags into view state. Each setter stores its value, sets a
 * dirty bit under the object lock, notifies observers and requests a rebind. executeBindings later
 * takes and clears the bits together and updates only the view groups those bits affect. When
 * either flag is true, the progress bar and install view are shown and the update buttons hidden;
 * the install view's colour and clickability follow the installing flag alone.
 */
package com.evretec.playimageclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evretec.playimageclient.R;

public class LayoutUpdateSoftwareBindingImpl extends LayoutUpdateSoftwareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only two views are resolved by id. Slots 1 to 4 hold views with binding expressions,
        // which mapBindings finds by their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_update_description, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutUpdateSoftwareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutUpdateSoftwareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cydavik.view.LineProView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the binding tags after lookup leaves these views with no leftover tag.
        this.downloadProgress.setTag(null);
        this.install.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.updateLater.setTag(null);
        this.updateNow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the rebind-all bit, which matches both the 0x5 and 0x7 masks, so the
                // next executeBindings refreshes every bound view.
                mDirtyFlags = 0x4L;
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
        // These ids match those the setters pass to notifyPropertyChanged. The (boolean) cast
        // unboxes, so a null variable throws NullPointerException and a non-Boolean throws
        // ClassCastException.
        if (17 == variableId) {
            setIsInstalling((boolean) variable);
        }
        else if (11 == variableId) {
            setIsDownloading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDownloading(boolean IsDownloading) {
        this.mIsDownloading = IsDownloading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsInstalling(boolean IsInstalling) {
        this.mIsInstalling = IsInstalling;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean isInstalling;
        boolean isDownloading;
        int installTextColor = 0;
        boolean installClickable = false;
        int progressVisibility = 0;
        int updateButtonsVisibility = 0;

        synchronized(this) {
            // Copying and zeroing the flags inside one lock means that a setter running during the
            // rest of this method sets a fresh bit and requests another rebind, so its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        isInstalling = mIsInstalling;
        isDownloading = mIsDownloading;

        // Mask 0x5 covers the installing bit and rebind-all, so a change to isDownloading alone
        // (bit 0x2) leaves the install view's colour and clickability untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // The install text is white while installing and com_bg_gray otherwise, and the view
            // is clickable only while installing.
            installTextColor = getColorFromResource(install, isInstalling ? R.color.white : R.color.com_bg_gray);
            installClickable = isInstalling;
        }
        // Mask 0x7 matches any bit. For example, setIsDownloading(true) with isInstalling false
        // leaves flags at 0x2, so busy is true, downloadProgress and install become VISIBLE and
        // both update buttons GONE, while the 0x5 blocks are skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            // while downloading or installing, the progress replaces the update buttons
            boolean busy = isDownloading || isInstalling;
            progressVisibility = busy ? View.VISIBLE : View.GONE;
            updateButtonsVisibility = busy ? View.GONE : View.VISIBLE;
        }
        // Uses the same mask as the computation above, so a view never receives the local
        // variables' initial values.
        if ((dirtyFlags & 0x7L) != 0) {
            this.downloadProgress.setVisibility(progressVisibility);
            this.install.setVisibility(progressVisibility);
            this.updateLater.setVisibility(updateButtonsVisibility);
            this.updateNow.setVisibility(updateButtonsVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.install.setTextColor(installTextColor);
            this.install.setClickable(installClickable);
        }
    }
    // 0x1L: isInstalling, 0x2L: isDownloading, 0x4L: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
