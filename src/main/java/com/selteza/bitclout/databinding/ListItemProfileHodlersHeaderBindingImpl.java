/*
 * Binds the header row of a holders list by formatting one user name into the holder_of_name_coin
 * string resource and writing the result into the heading TextView. Setters and invalidateAll
 * record bits in mDirtyFlags under a lock and then request a rebind. executeBindings later takes
 * and clears those bits, and it refreshes the text only when a bit inside mask 0x3 is set.
 */
package com.selteza.bitclout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selteza.bitclout.R;

public class ListItemProfileHodlersHeaderBindingImpl extends ListItemProfileHodlersHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that are exposed as fields but have no expression to their slots in
     * the bindings array. Slot 0 is the root and slot 1 is the heading, and neither of them is
     * listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.profile_hodlers_subhead_one, 2);
        sViewsWithIds.put(R.id.profile_hodlers_subhead_two, 3);
        sViewsWithIds.put(R.id.profile_hodlers_subhead_three, 4);
        sViewsWithIds.put(R.id.market_value_info, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2, so the
     * first executeBindings still sees a bit inside 0x3 and fills the heading.
     */
    private long mDirtyFlags = -1L;

    public ListItemProfileHodlersHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots cover indices 0 to 5, which the private constructor casts to concrete view
        // types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemProfileHodlersHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.hodlersHeading.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the heading is formatted even if setUserName is never
        // called; in that case mUserName is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags. Bit 0x2 alone means a full refresh, and
                // executeBindings treats it like a name change because both bits fall inside mask
                // 0x3.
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
        // Only variable id 11 is accepted. Any other id returns false to tell the caller the
        // variable does not belong to this layout, and a non-String value for id 11 throws
        // ClassCastException at the cast.
        if (11 == variableId) {
            setUserName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserName(@Nullable java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so nothing
        // observed can trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this bind
        // marks a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = mUserName;
        java.lang.String holderOfNameCoinUserName = null;

        // For example, calling setUserName on a clean binding leaves 0x1, and 0x1 & 0x3 is 1, so
        // the resource is formatted with the name and the text is set. With flags at 0, the
        // heading is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
                holderOfNameCoinUserName = hodlersHeading.getResources().getString(R.string.holder_of_name_coin, userName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.hodlersHeading, holderOfNameCoinUserName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): userName
        flag 1 (0x2L): null
    flag mapping end*/
}
