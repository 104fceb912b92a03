/*
 * Builds the word column binding from a root LinearLayout and four included item_word_card
 * layouts. Each include gets its own child binding. Every lifecycle step is forwarded to the four
 * children in the order iv1 to iv4: invalidation, the pending check, execution and the lifecycle
 * owner. The dirty flag holds one bit per child field, bits 0 to 3, plus bit 4 for a full rebind.
 * executeBindings clears the flag and runs the children's pending bindings.
 */
package com.evretec.playimageclient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evretec.playimageclient.R;

/**
 * Maps layout_word and its four included word cards.
 */
public class LayoutWordBindingImpl extends LayoutWordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the five-slot array. Index 0 is the root that contains the includes, and slots
        // 1 to 4 each receive an item_word_card binding built from R.layout.item_word_card.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_word_card", "item_word_card", "item_word_card", "item_word_card"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.item_word_card, R.layout.item_word_card, R.layout.item_word_card, R.layout.item_word_card});
        // No views outside the includes carry ids, so only the root and the four cards are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0 and the four card bindings at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per card, so a change reported by a card arrives in onFieldChange
        // with localFieldId 0 to 3.
        super(bindingComponent, root, 4
            , (com.evretec.playimageclient.databinding.ItemWordCardBinding) bindings[1]
            , (com.evretec.playimageclient.databinding.ItemWordCardBinding) bindings[2]
            , (com.evretec.playimageclient.databinding.ItemWordCardBinding) bindings[3]
            , (com.evretec.playimageclient.databinding.ItemWordCardBinding) bindings[4]
            );
        // Registers each card binding with this binding as its container, so a card's rebind
        // request is routed through this parent.
        setContainedBinding(this.iv1);
        setContainedBinding(this.iv2);
        setContainedBinding(this.iv3);
        setContainedBinding(this.iv4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, above the per-card bits 0 to 3, and marks the whole binding for a
                // rebind.
                mDirtyFlags = 0x10L;
        }
        // Each card is invalidated too; otherwise its own views would not refresh on the next
        // pass.
        iv1.invalidateAll();
        iv2.invalidateAll();
        iv3.invalidateAll();
        iv4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any single card has it, checking iv1 first and
        // stopping at the first hit.
        if (iv1.hasPendingBindings()) {
            return true;
        }
        if (iv2.hasPendingBindings()) {
            return true;
        }
        if (iv3.hasPendingBindings()) {
            return true;
        }
        if (iv4.hasPendingBindings()) {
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
        // Each card receives the same owner, so observers inside a card follow the same lifecycle
        // as this binding.
        iv1.setLifecycleOwner(lifecycleOwner);
        iv2.setLifecycleOwner(lifecycleOwner);
        iv3.setLifecycleOwner(lifecycleOwner);
        iv4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes on the four card slots are accepted. For example, localFieldId
        // 2 with BR._all sets 1L << 2 = 0x4 and returns true; any other field id leaves the flag
        // unchanged and returns false.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == com.evretec.playimageclient.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset before the cards run, so a bit set while a card executes stays set
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Runs each card's pending bindings within this pass, in the order iv1 to iv4.
        executeBindingsOn(iv1);
        executeBindingsOn(iv2);
        executeBindingsOn(iv3);
        executeBindingsOn(iv4);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
