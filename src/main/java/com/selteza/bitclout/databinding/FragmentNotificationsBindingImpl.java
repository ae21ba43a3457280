/*
 * Keeps seven filter pill TextViews in step with the view model's selected filter and sends taps
 * on them back to the view model. Setting a view model, or a change in the observed selectedFilter
 * LiveData, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits, re-registers the LiveData observer and compares the current filter with each
 * NotificationFilter value. The matching pill gets a blue background and headline style, and the
 * rest get grey and body. Click listeners are attached only on a full invalidate, and they
 * dispatch by source id through _internalCallbackOnClick. Every read and write of mDirtyFlags
 * happens while synchronized on this.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.selteza.bitclout.R;
import com.selteza.bitclout.adapters.BindingAdaptersKt;
import com.selteza.bitclout.features.notifications.NotificationFilter;
import com.selteza.bitclout.features.notifications.NotificationsViewModel;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding implements com.selteza.bitclout.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 8 to 13 in the array
        // mapBindings fills, while the root and the seven pills take slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notifications_layout, 8);
        sViewsWithIds.put(R.id.swipe_refresh, 9);
        sViewsWithIds.put(R.id.notifications_recycler, 10);
        sViewsWithIds.put(R.id.empty_notifications_layout, 11);
        sViewsWithIds.put(R.id.empty_icon, 12);
        sViewsWithIds.put(R.id.empty_text, 13);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 to mboundView7 are the filter pills in the order ALL, COINS, NFT, LIKES,
     * COMMENTS, FOLLOWERS, DIAMONDS, as fixed by the styles and click callbacks wired to them in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    public FragmentNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills a 14-slot array, using sViewsWithIds
        // for slots 8 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the selectedFilter LiveData, registered as
        // local field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can later find it from that
        // view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 6);
        // Each callback forwards to _internalCallbackOnClick with the source id given here. The
        // id, not the number in the field name, picks the filter, so mCallback42 with id 1 means
        // ALL.
        mCallback43 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 7);
        mCallback44 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 3);
        mCallback45 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 4);
        mCallback46 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 5);
        // Marks everything dirty and schedules the first bind, so the listeners and pill styles
        // are applied even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes both the listener test
                // and the 0x7 style test in executeBindings, so other pending bits would add
                // nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a new view model, a filter change or a full invalidate,
            // means executeBindings still has work to do.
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
            setViewModel((com.selteza.bitclout.features.notifications.NotificationsViewModel) variable);
        }
        else {
            // Returning false for any other id tells the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selteza.bitclout.features.notifications.NotificationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model. It falls inside the 0x7 mask, so the next pass
            // re-reads selectedFilter from it and restyles every pill, even when the same instance
            // is set again.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own bindable viewModel property, id 12, before the
        // rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selectedFilter LiveData registered in executeBindings; for any
        // other id, returning false means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedFilter((androidx.lifecycle.LiveData<com.selteza.bitclout.features.notifications.NotificationFilter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedFilter(androidx.lifecycle.LiveData<com.selteza.bitclout.features.notifications.NotificationFilter> ViewModelSelectedFilter, int fieldId) {
        // 0 is the id for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks only a change of the filter value; returning true makes
                    // ViewDataBinding schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives during this pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works with a single view model reference.
        NotificationsViewModel viewModel = mViewModel;
        // These defaults hold when there is no view model or no filter value: every comparison
        // stays false, so all seven pills get the grey background and the body style.
        NotificationFilter viewModelSelectedFilterGetValue = null;
        LiveData<NotificationFilter> viewModelSelectedFilter = null;
        boolean viewModelSelectedFilterEqualsLikes = false;
        boolean viewModelSelectedFilterEqualsComments = false;
        boolean viewModelSelectedFilterEqualsNft = false;
        boolean viewModelSelectedFilterEqualsFollowers = false;
        boolean viewModelSelectedFilterEqualsCoins = false;
        boolean viewModelSelectedFilterEqualsDiamonds = false;
        boolean viewModelSelectedFilterEqualsAll = false;
        int allBackground = 0;
        int allTextStyle = 0;
        int coinsBackground = 0;
        int coinsTextStyle = 0;
        int nftBackground = 0;
        int nftTextStyle = 0;
        int likesBackground = 0;
        int likesTextStyle = 0;
        int commentsBackground = 0;
        int commentsTextStyle = 0;
        int followersBackground = 0;
        int followersTextStyle = 0;
        int diamondsBackground = 0;
        int diamondsTextStyle = 0;

        // Any of the three bits forces all fourteen style values to be recomputed; nothing is
        // tracked per pill.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedFilter
                    viewModelSelectedFilter = viewModel.getSelectedFilter();
                }
                // Registering the possibly null LiveData moves the observer to the current view
                // model's selectedFilter, or drops it when there is none. This registration is
                // what sends later value changes to onChangeViewModelSelectedFilter.
                updateLiveDataRegistration(0, viewModelSelectedFilter);

                // getValue can still return null, for instance before the LiveData holds a value,
                // and that leaves every == comparison false.
                if (viewModelSelectedFilter != null) {
                    // read viewModel.selectedFilter.getValue()
                    viewModelSelectedFilterGetValue = viewModelSelectedFilter.getValue();
                }

                // read viewModel.selectedFilter.getValue() == NotificationFilter.LIKES
                viewModelSelectedFilterEqualsLikes = viewModelSelectedFilterGetValue == NotificationFilter.LIKES;
                // read viewModel.selectedFilter.getValue() == NotificationFilter.COMMENTS
                viewModelSelectedFilterEqualsComments = viewModelSelectedFilterGetValue == NotificationFilter.COMMENTS;
                // read viewModel.selectedFilter.getValue() == NotificationFilter.NFT
                viewModelSelectedFilterEqualsNft = viewModelSelectedFilterGetValue == NotificationFilter.NFT;
                // read viewModel.selectedFilter.getValue() == NotificationFilter.FOLLOWERS
                viewModelSelectedFilterEqualsFollowers = viewModelSelectedFilterGetValue == NotificationFilter.FOLLOWERS;
                // read viewModel.selectedFilter.getValue() == NotificationFilter.COINS
                viewModelSelectedFilterEqualsCoins = viewModelSelectedFilterGetValue == NotificationFilter.COINS;
                // read viewModel.selectedFilter.getValue() == NotificationFilter.DIAMONDS
                viewModelSelectedFilterEqualsDiamonds = viewModelSelectedFilterGetValue == NotificationFilter.DIAMONDS;
                // read viewModel.selectedFilter.getValue() == NotificationFilter.ALL
                viewModelSelectedFilterEqualsAll = viewModelSelectedFilterGetValue == NotificationFilter.ALL;

            // mark which branch of each condition was taken
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedFilterEqualsLikes) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000000L;
                } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedFilterEqualsComments) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedFilterEqualsNft) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000L;
                } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedFilterEqualsFollowers) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedFilterEqualsCoins) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedFilterEqualsDiamonds) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedFilterEqualsAll) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x20000000L;
                }
            }

            // Example: with the value COINS, only the coins test is true, so mboundView2 gets
            // filter_pill_blue_two and TextStyleHeadline while the other six get
            // filter_pill_grey_four and TextStyleBody.
            likesBackground = viewModelSelectedFilterEqualsLikes ? R.drawable.filter_pill_blue_two : R.drawable.filter_pill_grey_four;
            nftBackground = viewModelSelectedFilterEqualsNft ? R.drawable.filter_pill_blue_two : R.drawable.filter_pill_grey_four;
            coinsTextStyle = viewModelSelectedFilterEqualsCoins ? R.style.TextStyleHeadline : R.style.TextStyleBody;
            diamondsBackground = viewModelSelectedFilterEqualsDiamonds ? R.drawable.filter_pill_blue_two : R.drawable.filter_pill_grey_four;
            followersTextStyle = viewModelSelectedFilterEqualsFollowers ? R.style.TextStyleHeadline : R.style.TextStyleBody;
            commentsTextStyle = viewModelSelectedFilterEqualsComments ? R.style.TextStyleHeadline : R.style.TextStyleBody;
            nftTextStyle = viewModelSelectedFilterEqualsNft ? R.style.TextStyleHeadline : R.style.TextStyleBody;
            followersBackground = viewModelSelectedFilterEqualsFollowers ? R.drawable.filter_pill_blue_two : R.drawable.filter_pill_grey_four;
            diamondsTextStyle = viewModelSelectedFilterEqualsDiamonds ? R.style.TextStyleHeadline : R.style.TextStyleBody;
            allBackground = viewModelSelectedFilterEqualsAll ? R.drawable.filter_pill_blue_two : R.drawable.filter_pill_grey_four;
            commentsBackground = viewModelSelectedFilterEqualsComments ? R.drawable.filter_pill_blue_two : R.drawable.filter_pill_grey_four;
            coinsBackground = viewModelSelectedFilterEqualsCoins ? R.drawable.filter_pill_blue_two : R.drawable.filter_pill_grey_four;
            likesTextStyle = viewModelSelectedFilterEqualsLikes ? R.style.TextStyleHeadline : R.style.TextStyleBody;
            allTextStyle = viewModelSelectedFilterEqualsAll ? R.style.TextStyleHeadline : R.style.TextStyleBody;
        }
        // Listeners are set only on a full invalidate. The callbacks read mViewModel at tap time,
        // so a new view model or a new filter never needs them attached again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback42);
            this.mboundView2.setOnClickListener(mCallback43);
            this.mboundView3.setOnClickListener(mCallback44);
            this.mboundView4.setOnClickListener(mCallback45);
            this.mboundView5.setOnClickListener(mCallback46);
            this.mboundView6.setOnClickListener(mCallback47);
            this.mboundView7.setOnClickListener(mCallback48);
        }
        // The adapters receive resource ids: a drawable for the background and a style for the
        // text.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdaptersKt.bindBackground(this.mboundView1, allBackground);
            BindingAdaptersKt.bindTextStyle(this.mboundView1, allTextStyle);
            BindingAdaptersKt.bindBackground(this.mboundView2, coinsBackground);
            BindingAdaptersKt.bindTextStyle(this.mboundView2, coinsTextStyle);
            BindingAdaptersKt.bindBackground(this.mboundView3, nftBackground);
            BindingAdaptersKt.bindTextStyle(this.mboundView3, nftTextStyle);
            BindingAdaptersKt.bindBackground(this.mboundView4, likesBackground);
            BindingAdaptersKt.bindTextStyle(this.mboundView4, likesTextStyle);
            BindingAdaptersKt.bindBackground(this.mboundView5, commentsBackground);
            BindingAdaptersKt.bindTextStyle(this.mboundView5, commentsTextStyle);
            BindingAdaptersKt.bindBackground(this.mboundView6, followersBackground);
            BindingAdaptersKt.bindTextStyle(this.mboundView6, followersTextStyle);
            BindingAdaptersKt.bindBackground(this.mboundView7, diamondsBackground);
            BindingAdaptersKt.bindTextStyle(this.mboundView7, diamondsTextStyle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor's callbacks: 1 ALL, 2 COINS, 3 NFT, 4 LIKES, 5
        // COMMENTS, 6 FOLLOWERS, 7 DIAMONDS. For example, a tap on mboundView3 arrives as id 3 and
        // selects NFT.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                NotificationsViewModel viewModel = mViewModel;
                boolean viewModelIsNotNull = viewModel != null;
                // A tap made while no view model is set does nothing.
                if (viewModelIsNotNull) {
                    viewModel.onFilterSelected(NotificationFilter.ALL);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                NotificationsViewModel viewModel = mViewModel;
                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.onFilterSelected(NotificationFilter.COINS);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                NotificationsViewModel viewModel = mViewModel;
                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.onFilterSelected(NotificationFilter.NFT);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                NotificationsViewModel viewModel = mViewModel;
                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.onFilterSelected(NotificationFilter.LIKES);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                NotificationsViewModel viewModel = mViewModel;
                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.onFilterSelected(NotificationFilter.COMMENTS);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                NotificationsViewModel viewModel = mViewModel;
                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.onFilterSelected(NotificationFilter.FOLLOWERS);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                NotificationsViewModel viewModel = mViewModel;
                boolean viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    viewModel.onFilterSelected(NotificationFilter.DIAMONDS);
                }
                break;
            }
            // Ids outside 1 to 7 are ignored.
            default:
                break;
        }
    }
}
