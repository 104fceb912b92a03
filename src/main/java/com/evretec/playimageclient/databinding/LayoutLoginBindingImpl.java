/*
 * Binds three boolean flags to the visibility and images of a login layout's views. Each setter
 * stores its value, sets one bit in mDirtyFlags under the instance lock, notifies listeners and
 * asks for a rebind. executeBindings later copies and clears those bits, recomputes only the
 * values whose inputs changed, and writes them to the views. isWarning drives most views and the
 * background image, isPrivacySelected picks the checkbox icon, and warnImage depends on both
 * isWarning and needShowPrivacyWarn. The flags start as all ones, and the constructor then narrows
 * them to the full-rebind bit so the first pass writes every bound view.
 */
package com.evretec.playimageclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.evretec.playimageclient.R;

public class LayoutLoginBindingImpl extends LayoutLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, mapped to their slot in the bindings
     * array: the login pane at 11 and close at 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_login_pane, 11);
        sViewsWithIds.put(R.id.close, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backgroundImage;
    @NonNull
    private final android.widget.ImageView warnImage;

    /**
     * Walks the inflated tree once and collects 13 views into an array indexed by slot, with 0 as
     * the root; the private constructor then unpacks that array.
     */
    public LayoutLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: there are no observable fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.evretec.playimageclient.view.CountDownTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[3]
            );
        // Clears the binding tag on each view that mapBindings located by tag; the two id-mapped
        // views are not touched.
        this.checkCode.setTag(null);
        this.goLogin.setTag(null);
        this.ivPrivacyCheck.setTag(null);
        this.login.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.warnImage = (android.widget.ImageView) bindings[10];
        this.warnImage.setTag(null);
        this.tvCountDown.setTag(null);
        this.tvLoginDescription.setTag(null);
        this.tvPrivacy.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every bound view gets its value even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags. Only bit 3 is needed because every mask in
        // executeBindings (0x9, 0xa, 0xd) includes it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the all-ones value the field starts with.
     */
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
     * Dispatches by variable id; each id matches the one its setter passes to
     * notifyPropertyChanged. A null value for a known id throws NullPointerException when unboxed
     * to boolean, and an unknown id stores nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setIsWarning((boolean) variable);
        }
        else if (22 == variableId) {
            setIsPrivacySelected((boolean) variable);
        }
        else if (29 == variableId) {
            setNeedShowPrivacyWarn((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks bit 0, notifies listeners and requests a rebind. Bits only
     * accumulate, so several setter calls before the pass runs are all handled by that one pass.
     */
    public void setIsWarning(@Nullable boolean IsWarning) {
        this.mIsWarning = IsWarning;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Same pattern on bit 2; only warnImage's visibility depends on this value.
     */
    public void setNeedShowPrivacyWarn(@Nullable boolean NeedShowPrivacyWarn) {
        this.mNeedShowPrivacyWarn = NeedShowPrivacyWarn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Same pattern on bit 1; only the privacy checkbox icon depends on this value.
     */
    public void setIsPrivacySelected(@Nullable boolean IsPrivacySelected) {
        this.mIsPrivacySelected = IsPrivacySelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs one rebind pass: it takes the dirty bits, computes each value whose mask matches, then
     * writes the results to the views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together, so a setter that runs during this pass leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start from the fields, so a block the masks skip still sees current values. For
        // example, when only needShowPrivacyWarn changed, this isWarning still feeds the warnImage
        // calculation.
        boolean isWarning = mIsWarning;
        boolean isPrivacySelected = mIsPrivacySelected;
        boolean needShowPrivacyWarn = mNeedShowPrivacyWarn;
        boolean notNeedShowPrivacyWarn = false;
        android.graphics.drawable.Drawable isWarningBackgroundDrawable = null;
        int isWarningViewINVISIBLEViewVISIBLE = 0;
        int isWarningViewVISIBLEViewGONE = 0;
        int isWarningViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable isPrivacySelectedDrawable = null;
        int warnImageVisibility = 0;

        // Mask 0x9 is bit 0 or the full-rebind bit 3. With isWarning true, checkCode, tvCountDown
        // and username become INVISIBLE, goLogin becomes VISIBLE, and ivPrivacyCheck, login,
        // tvLoginDescription and tvPrivacy become GONE. With false, every view is VISIBLE except
        // goLogin, which is GONE; the background drawable is loaded with backgroundImage's
        // context.
        if ((dirtyFlags & 0x9L) != 0) {
            // read isWarning
            isWarning = mIsWarning;
            if((dirtyFlags & 0x9L) != 0) {
                if(isWarning) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            // read isWarning ? View.INVISIBLE : View.VISIBLE
            isWarningViewINVISIBLEViewVISIBLE = ((isWarning) ? (View.INVISIBLE) : (View.VISIBLE));
            // read isWarning ? View.VISIBLE : View.GONE
            isWarningViewVISIBLEViewGONE = ((isWarning) ? (View.VISIBLE) : (View.GONE));
            // read isWarning ? View.GONE : View.VISIBLE
            isWarningViewGONEViewVISIBLE = ((isWarning) ? (View.GONE) : (View.VISIBLE));
            // read isWarning ? @drawable/bg_login_warning : @drawable/login_page_bg
            isWarningBackgroundDrawable = AppCompatResources.getDrawable(this.backgroundImage.getContext(), ((isWarning) ? (R.drawable.bg_login_warning) : (R.drawable.login_page_bg)));
        }
        // Mask 0xa is bit 1 or bit 3; the chosen drawable is loaded with ivPrivacyCheck's context.
        if ((dirtyFlags & 0xaL) != 0) {
            // read isPrivacySelected
            isPrivacySelected = mIsPrivacySelected;
            if((dirtyFlags & 0xaL) != 0) {
                if(isPrivacySelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read isPrivacySelected ? @drawable/ic_privacy_checked : @drawable/ic_privacy_unchecked
            isPrivacySelectedDrawable = AppCompatResources.getDrawable(this.ivPrivacyCheck.getContext(), ((isPrivacySelected) ? (R.drawable.ic_privacy_checked) : (R.drawable.ic_privacy_unchecked)));
        }
        // Mask 0xd covers bits 0, 2 and 3, because warnImage depends on both isWarning and
        // needShowPrivacyWarn.
        if ((dirtyFlags & 0xdL) != 0) {
            // read !needShowPrivacyWarn
            notNeedShowPrivacyWarn = !needShowPrivacyWarn;
            if((dirtyFlags & 0xdL) != 0) {
                if(notNeedShowPrivacyWarn) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if((dirtyFlags & 0x1000L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(isWarning) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Must stay after the isWarning block: it overwrites the local isWarning with
        // (!needShowPrivacyWarn || isWarning), and running it earlier would corrupt the
        // visibilities computed there. Example: needShowPrivacyWarn true with isWarning false
        // gives VISIBLE; needShowPrivacyWarn false gives GONE whatever isWarning is.
        if((dirtyFlags & 0xdL) != 0) {
            if(notNeedShowPrivacyWarn) {
                    // read !needShowPrivacyWarn ? true : isWarning
                    isWarning = true;
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(isWarning) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read (!needShowPrivacyWarn || isWarning) ? View.GONE : View.VISIBLE
            warnImageVisibility = ((isWarning) ? (View.GONE) : (View.VISIBLE));
        }

        // Views are written only after every value is computed, and each group is guarded by the
        // same mask that computed its values, so views whose inputs did not change keep their
        // state.
        if ((dirtyFlags & 0x9L) != 0) {
            this.checkCode.setVisibility(isWarningViewINVISIBLEViewVISIBLE);
            this.goLogin.setVisibility(isWarningViewVISIBLEViewGONE);
            this.ivPrivacyCheck.setVisibility(isWarningViewGONEViewVISIBLE);
            this.login.setVisibility(isWarningViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backgroundImage, isWarningBackgroundDrawable);
            this.tvCountDown.setVisibility(isWarningViewINVISIBLEViewVISIBLE);
            this.tvLoginDescription.setVisibility(isWarningViewGONEViewVISIBLE);
            this.tvPrivacy.setVisibility(isWarningViewGONEViewVISIBLE);
            this.username.setVisibility(isWarningViewINVISIBLEViewVISIBLE);
        }
        // Applies the checkbox icon only when bit 1 or the full-rebind bit is set.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPrivacyCheck, isPrivacySelectedDrawable);
        }
        // warnImage is written whenever isWarning, needShowPrivacyWarn or the full-rebind bit
        // changed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.warnImage.setVisibility(warnImageVisibility);
        }
    }
    // dirty flag
    // bit 0: isWarning, bit 1: isPrivacySelected, bit 2: needShowPrivacyWarn, bit 3: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
