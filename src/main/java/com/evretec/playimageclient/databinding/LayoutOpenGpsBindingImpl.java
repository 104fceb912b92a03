/*
 * Hides the cancel and confirm buttons while isDownloading or isInstalling is true, and shows them
 * otherwise. Each setter stores its value, ORs a dirty bit under the lock, announces the change
 * and requests a rebind. executeBindings then takes and clears the bits, computes one visibility
 * value and applies it to both buttons. tv_update_description and guideline are located by id and
 * are never written here.
 */
package com.evretec.playimageclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evretec.playimageclient.R;

public class LayoutOpenGpsBindingImpl extends LayoutOpenGpsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-located views: the description text at slot 3 and the guideline at slot 4. Cancel
        // (slot 2) and confirm (slot 1) are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_update_description, 3);
        sViewsWithIds.put(R.id.guideline, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LayoutOpenGpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOpenGpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find the two buttons.
        this.cancel.setTag(null);
        this.confirm.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 2; it is part of the 0x7 mask, so the first pass sets
                // both buttons' visibility.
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

    /**
     * Ids 17 and 11 match the notifyPropertyChanged calls in the setters. An unknown id returns
     * false, and a null value throws NullPointerException when unboxed to boolean.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    public void setIsInstalling(@Nullable boolean IsInstalling) {
        this.mIsInstalling = IsInstalling;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setIsDownloading(@Nullable boolean IsDownloading) {
        this.mIsDownloading = IsDownloading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together, so a setter called during the pass leaves its bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isInstalling = mIsInstalling;
        boolean isDownloading = mIsDownloading;
        int androidViewVisibilityValue = 0;
        boolean isDownloadingIsInstalling = false;

        // All three bits share mask 0x7 because the single result depends on both properties.
        // Example: isDownloading false and isInstalling true give isDownloadingIsInstalling true
        // and View.GONE; both false give View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            // read isDownloading
            isDownloading = mIsDownloading;
            if((dirtyFlags & 0x7L) != 0) {
                if(isDownloading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                // Equivalent to isDownloading || isInstalling; isInstalling only matters when
                // isDownloading is false.
                if(isDownloading) {
                        // read isDownloading = true
                        isDownloadingIsInstalling = true;
                }
                else {
                        // read isInstalling
                        isDownloadingIsInstalling = isInstalling;
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(isDownloadingIsInstalling) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }

            // read isDownloadingIsInstalling ? View.GONE : View.VISIBLE
            androidViewVisibilityValue = isDownloadingIsInstalling ? View.GONE : View.VISIBLE;
        }

        // Both buttons receive the same value, computed above under the same mask.
        if ((dirtyFlags & 0x7L) != 0) {
            this.cancel.setVisibility(androidViewVisibilityValue);
            this.confirm.setVisibility(androidViewVisibilityValue);
        }
    }
    // dirty flag
    // bit 0: isInstalling, bit 1: isDownloading, bit 2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
