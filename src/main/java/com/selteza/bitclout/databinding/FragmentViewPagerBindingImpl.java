/*
 * Connects fragment_view_pager to a HomeViewPagerViewModel; the only bound behaviour is that a
 * click on the floating action button calls onCreatePostButtonClicked on the current view model.
 * The constructor takes a five-slot array from mapBindings, passes slots 2 to 4 to the base fields
 * and keeps the root and the button itself. It then calls invalidateAll to schedule the first
 * pass. Dirty bits in mDirtyFlags change only under the object lock. executeBindings attaches the
 * listener when the full-rebind bit is set, and the listener forwards to _internalCallbackOnClick,
 * which reads mViewModel when tapped.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;

/**
 * Binds the create post button of the home screen to
 * HomeViewPagerViewModel.onCreatePostButtonClicked().
 */
public class FragmentViewPagerBindingImpl extends FragmentViewPagerBinding implements com.selteza.bitclout.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the button, both found by binding tag; these three ids
        // take slots 2 to 4, five slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The button has no entry in the id map and no field in the base class, so only this class
     * holds it.
     */
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public FragmentViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1];
        // The tags were needed only for the lookup; setRootTag then lets the binding be found from
        // the root view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 1);
        // Last, after every field is set, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; a pending viewModel bit needs no work, because
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The field starts as all ones, so this stays true until the first binding pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((com.selteza.bitclout.features.home.HomeViewPagerViewModel) variable);
        }
        else {
            // Only id 12 is accepted; a null value for it clears the view model.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selteza.bitclout.features.home.HomeViewPagerViewModel ViewModel) {
        // Assigned before the lock, so the next tap reaches the new model even before any rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // With only bit 0x1 set, the scheduled pass changes no view.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear in one locked step, so bits set during this pass survive for the next
            // one.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full rebind. The callback reads mViewModel at tap time, so a new
            // view model needs no new listener.
            this.mboundView1.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.selteza.bitclout.features.home.HomeViewPagerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A tap before setViewModel does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Uses the local copy, so the null check and the call see the same model.
        if (viewModelJavaLangObjectNull) {


            // sourceId and the clicked view are unused; the single callback has id 1.
            viewModel.onCreatePostButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
