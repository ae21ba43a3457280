/*
 * Connects the fragment_search views to a SearchViewModel, with a single bound action: a click on
 * the logo forwards to the view model. The constructor asks mapBindings for a 16-slot array, hands
 * slots 1 to 15 to the base class fields, clears the lookup tags and calls invalidateAll, which
 * sets the full-rebind bit and schedules executeBindings. setViewModel and invalidateAll both
 * write mDirtyFlags under the object lock, and executeBindings copies and clears those flags in
 * one locked step before touching any view. The click listener is created once and only routes
 * into _internalCallbackOnClick, which reads the current view model at tap time.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;

/**
 * Binds the cloutavista logo of the empty search panel to
 * SearchViewModel.onCloutaVistaLogoClicked(). Everything else is driven by SearchFragment.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding implements com.selteza.bitclout.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts in fragment_search, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have neither an entry here nor a binding tag get no slot and are skipped by
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the tagged logo; the views with ids take 2 to 15, so mapBindings needs 16 slots.
        sViewsWithIds.put(R.id.search_box, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.trending_panel, 4);
        sViewsWithIds.put(R.id.trending_terms_list, 5);
        sViewsWithIds.put(R.id.user_search_panel, 6);
        sViewsWithIds.put(R.id.search_results_recycler, 7);
        sViewsWithIds.put(R.id.search_no_results_icon, 8);
        sViewsWithIds.put(R.id.search_no_results_text, 9);
        sViewsWithIds.put(R.id.no_results_group, 10);
        sViewsWithIds.put(R.id.cloutavista_group, 11);
        sViewsWithIds.put(R.id.post_search_panel, 12);
        sViewsWithIds.put(R.id.search_tabs, 13);
        sViewsWithIds.put(R.id.search_view_pager, 14);
        sViewsWithIds.put(R.id.search_progress_overlay, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this layout observes nothing, which is why onFieldChange always
        // returns false. Arguments follow the base constructor's order, not slot order; for
        // example cancelButton is slot 3 and the logo is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.SearchView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.selteza.bitclout.ui.ProgressConstraintLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were needed only so mapBindings could find these views; setRootTag then stores
        // this binding on the root so it can be found again from that view.
        this.mboundView0.setTag(null);
        this.cloutavistaLogo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 1);
        // Must come after every field is set, because it schedules the first executeBindings,
        // which reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, which drops a pending viewModel bit (0x1); nothing
                // is lost, because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        // requestRebind coalesces calls, so several invalidations before the next frame lead to
        // one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use; true from construction until the first
            // binding pass, because the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 12 is accepted; any other id returns false, and a null value for id 12 clears
        // the view model.
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((com.selteza.bitclout.features.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selteza.bitclout.features.search.SearchViewModel ViewModel) {
        // Written before the lock, so a tap handled before the next binding pass already reaches
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps the full-rebind bit if it is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for property 12, the same id setVariable
        // checks.
        notifyPropertyChanged(12);
        // With only bit 0x1 set, the scheduled pass changes no view.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only setViewModel and invalidateAll ever mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a bit set by setViewModel during this pass
            // is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full rebind. The callback reads mViewModel at tap time, so a new
            // view model needs no new listener.
            this.cloutavistaLogo.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.selteza.bitclout.features.search.SearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A tap before setViewModel does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Reads the local copy, so a setViewModel(null) racing with the tap cannot cause a null
        // dereference after the check.
        if (viewModelJavaLangObjectNull) {


            // sourceId and the clicked view are ignored, because this binding creates only one
            // callback, with id 1.
            viewModel.onCloutaVistaLogoClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
