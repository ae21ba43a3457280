/*
 * Binds a search result row: two ImageViews and two TextViews under a ConstraintLayout root.
 * Construction maps the row into five slots, passes the four id'd views to the superclass, and
 * keeps the root privately. It then tags the root with this binding and marks it dirty. After
 * that, calls only flip the dirty flag: invalidateAll sets 0x1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings checks it.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;

/**
 * Binding for a user search result row. It has no variables, so only the "rebind everything"
 * bit 0x1 is ever set.
 */
public class ItemSearchUserResultBindingImpl extends ItemSearchUserResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_result_avatar, 1);
        sViewsWithIds.put(R.id.search_result_username, 2);
        sViewsWithIds.put(R.id.search_result_profile_status, 3);
        // The ids get slots 1 to 4 in this order. These numbers are the indices the private
        // constructor reads back.
        sViewsWithIds.put(R.id.search_result_coin_price, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSearchUserResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers slot 0 for the root and slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchUserResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots arrive as 1, 4, 3, 2 because they follow the superclass parameters, not the id
        // order. Slot 3 is an ImageView and slot 4 a TextView, so swapping them throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root found by its binding tag has that tag cleared once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first pass is scheduled only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flag is checked, since the row has no included bindings that
        // could also be pending.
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
        // The local field count passed to the superclass is 0, so no observable is registered and
        // no change notification reaches here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass has nothing to bind, so it only resets the flag to 0.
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
