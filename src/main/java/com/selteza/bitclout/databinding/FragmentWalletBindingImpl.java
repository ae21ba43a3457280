/*
 * Binds a wallet layout whose root is itself a ProgressConstraintLayout, with two TextViews, a
 * SwipeRefreshLayout and a RecyclerView found by id. The public constructor maps the tree into
 * five slots, and the private one passes each slot, cast to its view type, to the superclass,
 * which owns the fields. With no variables or observed fields, the binding only tracks whether a
 * pass is due: invalidateAll sets the flag and requests a rebind, and executeBindings clears it.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;

/**
 * Binding for the wallet screen. The root has an id, so it is passed on as
 * walletProgressLayout instead of being held as mboundView0.
 */
public class FragmentWalletBindingImpl extends FragmentWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 hold the id'd views; mapBindings always puts the root in slot 0.
        sViewsWithIds.put(R.id.wallet_bit_clout_price_label, 1);
        sViewsWithIds.put(R.id.wallet_bit_clout_price_field, 2);
        sViewsWithIds.put(R.id.wallet_swipe, 3);
        sViewsWithIds.put(R.id.wallet_recycler, 4);
    }

    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the superclass's parameter order, so the slots run 2, 1, 0, 4, 3. A
        // wrong index either fails the cast or puts a view into the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.selteza.bitclout.ui.ProgressConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // The root is held only through the superclass field walletProgressLayout, so its binding
        // tag is cleared through that field.
        this.walletProgressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not or-ing, drops the all-ones value from the field
                // initializer and leaves only the single bit this binding uses.
                mDirtyFlags = 0x1L;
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
        // This layout has no variables; every id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag reset happens under the lock. With no expressions, nothing else runs in a
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
