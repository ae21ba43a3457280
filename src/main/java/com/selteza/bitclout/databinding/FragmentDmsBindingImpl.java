/*
 * Drives fragment_dms from a DmsViewModel. The dmsEmpty LiveData decides whether the empty-state
 * block shows and which icon and text it carries, and the selectedFilter LiveData picks the
 * highlighted pill. Changes come in through onFieldChange or setViewModel, which set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the lock and
 * redoes only the blocks whose masks they hit. Reading each LiveData re-registers it in its local
 * slot, so observation follows the current view model. Three click callbacks, attached only on a
 * full rebind, turn pill taps into DmFilter values at tap time.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.selteza.bitclout.R;
import com.selteza.bitclout.adapters.BindingAdaptersKt;
import com.selteza.bitclout.features.dms.DmFilter;
import com.selteza.bitclout.features.dms.DmsEmptyState;
import com.selteza.bitclout.features.dms.DmsViewModel;

/**
 * Binds the three filter pills and the empty state of the DM list to DmsViewModel. Each
 * pill's background and text style follow selectedFilter, and each tap reports that pill's
 * filter back through onClickFilterButton.
 */
public class FragmentDmsBindingImpl extends FragmentDmsBinding implements com.selteza.bitclout.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1-3 are the pills, 4-6 the empty state; the ids take 7 and 8.
        sViewsWithIds.put(R.id.swipe_refresh, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Pills sit in slots 1 to 3; each gets a background, a text style and a click callback.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * The empty-state container; its visibility follows whether dmsEmpty holds a non-null value.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Gets the empty state's drawableRes, or 0 when there is no empty state.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Gets the string for textRes, or null when there is no empty state.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings fills a 9-entry array, slots 0 to 8, which the private constructor casts by
     * index; slots 7 and 8 become the base class's swipeRefresh and recyclerView.
     */
    public FragmentDmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local field slots: 0 for dmsEmpty and 1 for selectedFilter, the same numbers used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 1);
        // The ids 1 to 3 passed to these listeners are the sourceId values switched on in
        // _internalCallbackOnClick.
        mCallback40 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 3);
        // Sets the full-rebind bit so the first pass reads both fields and attaches the three
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both read masks, 0xd and 0xe, and it is the only bit that
                // attaches the click listeners.
                mDirtyFlags = 0x8L;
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
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            // A value of the wrong type for id 12 fails this cast with a ClassCastException.
            setViewModel((com.selteza.bitclout.features.dms.DmsViewModel) variable);
        }
        else {
            // Any other id is refused with false, so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selteza.bitclout.features.dms.DmsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData fields but leaves the listeners as they are, since they read mViewModel
            // when tapped.
            mDirtyFlags |= 0x4L;
        }
        // Announces that property 12, the view model, changed, before the rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; any slot other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDmsEmpty((androidx.lifecycle.MutableLiveData<com.selteza.bitclout.features.dms.DmsEmptyState>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedFilter((androidx.lifecycle.MutableLiveData<com.selteza.bitclout.features.dms.DmFilter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDmsEmpty(androidx.lifecycle.MutableLiveData<com.selteza.bitclout.features.dms.DmsEmptyState> ViewModelDmsEmpty, int fieldId) {
        // Only a BR._all report sets 0x1 and returns true, which makes the base class schedule a
        // rebind; other field ids are ignored.
        if (fieldId == com.selteza.bitclout.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedFilter(androidx.lifecycle.MutableLiveData<com.selteza.bitclout.features.dms.DmFilter> ViewModelSelectedFilter, int fieldId) {
        // The same rule for selectedFilter, with bit 0x2.
        if (fieldId == com.selteza.bitclout.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock lets a change that lands during this pass set new
            // bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so both blocks and all adapters see the same object.
        DmsViewModel viewModel = mViewModel;
        MutableLiveData<DmsEmptyState> viewModelDmsEmpty = null;
        DmsEmptyState viewModelDmsEmptyGetValue = null;
        boolean viewModelDmsEmptyJavaLangObjectNull = false;
        int viewModelDmsEmptyDrawableRes = 0;
        int viewModelDmsEmptyTextRes = 0;
        String viewModelDmsEmptyJavaLangObjectNullContextGetStringViewModelDmsEmptyTextResJavaLangObjectNull = null;
        MutableLiveData<DmFilter> viewModelSelectedFilter = null;
        DmFilter viewModelSelectedFilterGetValue = null;
        boolean viewModelSelectedFilterEqualsNewest = false;
        int newestBackground = 0;
        int newestTextStyle = 0;
        boolean viewModelSelectedFilterEqualsYourCoin = false;
        int yourCoinBackground = 0;
        int yourCoinTextStyle = 0;
        boolean viewModelSelectedFilterEqualsCoinPrice = false;
        int coinPriceBackground = 0;
        int coinPriceTextStyle = 0;

        // Worked case: dirtyFlags 0x1 passes 0xf and 0xd but not 0xe, so only the empty state is
        // recomputed and rebound, and the pills keep their current look.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd: dmsEmpty changed (0x1), new view model (0x4) or full rebind (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dmsEmpty
                        viewModelDmsEmpty = viewModel.getDmsEmpty();
                    }
                    // Keeps slot 0 pointed at the current view model's dmsEmpty (or null when
                    // there is none), so its next change arrives as onFieldChange(0, ...).
                    updateLiveDataRegistration(0, viewModelDmsEmpty);


                    if (viewModelDmsEmpty != null) {
                        // read viewModel.dmsEmpty.getValue()
                        viewModelDmsEmptyGetValue = viewModelDmsEmpty.getValue();
                    }


                    // read viewModel.dmsEmpty.getValue() != null
                    viewModelDmsEmptyJavaLangObjectNull = (viewModelDmsEmptyGetValue) != (null);
                    // A null empty state hides the block and leaves icon 0 and no text, so no
                    // string lookup runs for res id 0.
                    if (viewModelDmsEmptyGetValue != null) {
                        // read viewModel.dmsEmpty.getValue().drawableRes
                        viewModelDmsEmptyDrawableRes = viewModelDmsEmptyGetValue.getDrawableRes();
                        // read viewModel.dmsEmpty.getValue().textRes
                        viewModelDmsEmptyTextRes = viewModelDmsEmptyGetValue.getTextRes();
                    }
                    // read viewModel.dmsEmpty.getValue() != null ? context.getString(textRes) : null
                    viewModelDmsEmptyJavaLangObjectNullContextGetStringViewModelDmsEmptyTextResJavaLangObjectNull = viewModelDmsEmptyJavaLangObjectNull ? getRoot().getContext().getString(viewModelDmsEmptyTextRes) : null;
            }
            // 0xe: selectedFilter changed (0x2), new view model (0x4) or full rebind (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedFilter
                        viewModelSelectedFilter = viewModel.getSelectedFilter();
                    }
                    // Keeps slot 1 pointed at the current selectedFilter, so its next change
                    // arrives as onFieldChange(1, ...).
                    updateLiveDataRegistration(1, viewModelSelectedFilter);


                    if (viewModelSelectedFilter != null) {
                        // read viewModel.selectedFilter.getValue()
                        viewModelSelectedFilterGetValue = viewModelSelectedFilter.getValue();
                    }


                // read viewModel.selectedFilter.getValue() == DmFilter.NEWEST
                viewModelSelectedFilterEqualsNewest = viewModelSelectedFilterGetValue == DmFilter.NEWEST;
                // read viewModel.selectedFilter.getValue() == DmFilter.YOUR_COIN
                viewModelSelectedFilterEqualsYourCoin = viewModelSelectedFilterGetValue == DmFilter.YOUR_COIN;
                // read viewModel.selectedFilter.getValue() == DmFilter.COIN_PRICE
                viewModelSelectedFilterEqualsCoinPrice = viewModelSelectedFilterGetValue == DmFilter.COIN_PRICE;

                // At most one comparison is true, so at most one pill is highlighted.
                newestBackground = viewModelSelectedFilterEqualsNewest ? R.drawable.filter_pill_blue_two : R.drawable.filter_pill_grey_four;
                // Worked case: with YOUR_COIN selected, the YOUR_COIN pill gets
                // filter_pill_blue_two and TextStyleHeadline, while NEWEST and COIN_PRICE get
                // filter_pill_grey_four and TextStyleBody; a null filter matches none, so all
                // three stay grey.
                newestTextStyle = viewModelSelectedFilterEqualsNewest ? R.style.TextStyleHeadline : R.style.TextStyleBody;
                yourCoinBackground = viewModelSelectedFilterEqualsYourCoin ? R.drawable.filter_pill_blue_two : R.drawable.filter_pill_grey_four;
                yourCoinTextStyle = viewModelSelectedFilterEqualsYourCoin ? R.style.TextStyleHeadline : R.style.TextStyleBody;
                coinPriceBackground = viewModelSelectedFilterEqualsCoinPrice ? R.drawable.filter_pill_blue_two : R.drawable.filter_pill_grey_four;
                coinPriceTextStyle = viewModelSelectedFilterEqualsCoinPrice ? R.style.TextStyleHeadline : R.style.TextStyleBody;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Pill order: 1 NEWEST, 2 YOUR_COIN, 3 COIN_PRICE. The click ids use the same
            // numbering.
            this.mboundView1.setOnClickListener(mCallback39);
            this.mboundView2.setOnClickListener(mCallback40);
            this.mboundView3.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // All three empty-state views are written in one pass from the single DmsEmptyState
            // value read above.
            BindingAdaptersKt.bindIsVisible(this.mboundView4, viewModelDmsEmptyJavaLangObjectNull);
            BindingAdaptersKt.bindImageResource(this.mboundView5, viewModelDmsEmptyDrawableRes);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelDmsEmptyJavaLangObjectNullContextGetStringViewModelDmsEmptyTextResJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Each pill receives resource ids for its background and text style, both computed in
            // the 0xe block.
            BindingAdaptersKt.bindBackground(this.mboundView1, newestBackground);
            BindingAdaptersKt.bindTextStyle(this.mboundView1, newestTextStyle);
            BindingAdaptersKt.bindBackground(this.mboundView2, yourCoinBackground);
            BindingAdaptersKt.bindTextStyle(this.mboundView2, yourCoinTextStyle);
            BindingAdaptersKt.bindBackground(this.mboundView3, coinPriceBackground);
            BindingAdaptersKt.bindTextStyle(this.mboundView3, coinPriceTextStyle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener got in the constructor; an unknown id falls to
        // default and does nothing.
        switch(sourceId) {
            // Each case reads mViewModel afresh and skips the call when no view model is set.
            case 1: {
                // localize variables for thread safety
                DmsViewModel viewModel = mViewModel;
                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.onClickFilterButton(DmFilter.NEWEST);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                DmsViewModel viewModel = mViewModel;
                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.onClickFilterButton(DmFilter.YOUR_COIN);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                DmsViewModel viewModel = mViewModel;
                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.onClickFilterButton(DmFilter.COIN_PRICE);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dmsEmpty
        flag 1 (0x2L): viewModel.selectedFilter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
