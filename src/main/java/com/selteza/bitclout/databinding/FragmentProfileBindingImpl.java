/*
 * Keeps a profile screen's views in step with a ProfileViewModel. It reads the view model's
 * LiveData values and writes them into text, visibility, images and a line limit, and it sends
 * five button clicks back to the view model. Setting the view model, or a change in any of nine
 * observed LiveData objects, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the views whose inputs
 * changed. The constructor must map every view before invalidateAll runs, because that first pass
 * reads the view fields and attaches the click listeners.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;

/**
 * Acts as the Listener for its own click objects, so each button's click ends up in
 * _internalCallbackOnClick with the source id given when that listener was built.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.selteza.bitclout.generated.callback.OnClickListener.Listener {

    /**
     * Null here means the layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 19 to 36 of the bindings array. These views bind no data; the
     * base constructor only receives them as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index must be below the 37-slot size passed to mapBindings. A duplicate index would
        // put two ids into one slot, and the constructor cast for that slot could then fail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_parent, 19);
        sViewsWithIds.put(R.id.profileAppBarLayout, 20);
        sViewsWithIds.put(R.id.profileToolbarLayout, 21);
        sViewsWithIds.put(R.id.profile_layout, 22);
        sViewsWithIds.put(R.id.profileAvatarBorder, 23);
        sViewsWithIds.put(R.id.profile_bio_area, 24);
        sViewsWithIds.put(R.id.profileSettingsIcon, 25);
        sViewsWithIds.put(R.id.profileThreeDotIcon, 26);
        sViewsWithIds.put(R.id.profileFollowersLabel, 27);
        sViewsWithIds.put(R.id.profileCoinPriceLabel, 28);
        sViewsWithIds.put(R.id.profileDividerTop, 29);
        sViewsWithIds.put(R.id.profileDividerBottom, 30);
        sViewsWithIds.put(R.id.coinsInCirculationLabel, 31);
        sViewsWithIds.put(R.id.totalUSDLabel, 32);
        sViewsWithIds.put(R.id.usdMarketCapLabel, 33);
        sViewsWithIds.put(R.id.profileTabLayout, 34);
        sViewsWithIds.put(R.id.profileViewPager, 35);
        sViewsWithIds.put(R.id.webview, 36);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    /**
     * The five click listeners are created once and never replaced. Clicks read mViewModel when
     * they happen, so a new view model needs no new listeners.
     */
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback18;
    /**
     * The bits are laid out as follows: 0x1 to 0x100 for LiveData slots 0 to 8, 0x400 for a new
     * view model and 0x800 for a full refresh. Higher bits such as 0x1000 to 0x200000 exist only
     * in the local copy inside executeBindings, where they record which branch of a boolean was
     * taken. The starting value -1 marks everything dirty until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 37-slot array, one slot per view that the private constructor casts
        // and passes on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of LiveData slots, 0 to 8, shared by updateLiveDataRegistration and
        // onFieldChange. Each cast must match the view's real class, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[19]
            , (com.selteza.bitclout.ui.ProgressConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[34]
            , (android.widget.ImageView) bindings[26]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.webkit.WebView) bindings[36]
            );
        // The 19 views whose tags are reset here are the ones that later receive values or
        // listeners in executeBindings.
        this.buyCoinButton.setTag(null);
        this.coinChartButton.setTag(null);
        this.coinsInCirculationField.setTag(null);
        this.descriptionSeeMoreLess.setTag(null);
        this.followUserButton.setTag(null);
        this.followsYouHoldsCoinPlaceholder.setTag(null);
        this.founderRewardButton.setTag(null);
        this.profileAvatar.setTag(null);
        this.profileCoinPriceField.setTag(null);
        this.profileDescription.setTag(null);
        this.profileFollowersField.setTag(null);
        this.profileProgressLayout.setTag(null);
        this.profileStatus.setTag(null);
        this.profileUserName.setTag(null);
        this.textFollowsYou.setTag(null);
        this.textHoldsYourCoin.setTag(null);
        this.textProfileDivider.setTag(null);
        this.totalUSDField.setTag(null);
        this.usdMarketCapField.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 3);
        // The second argument is the sourceId that _internalCallbackOnClick switches on. It runs
        // from 1 (see more/less) and 2 (follow) to 3 (buy), 4 (founder reward) and 5 (coin chart).
        mCallback17 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 5);
        mCallback20 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 4);
        mCallback18 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 2);
        // Called last, so the first binding pass finds every view field and listener already set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x800. Every check in executeBindings includes that bit, so any bits
     * it overwrites would have been covered anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone triggers every refresh block and is the only bit that attaches the
                // click listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use, so a bit
        // set on another thread is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 is routed to setActivityViewModel and id 12 to setViewModel. Any other id returns
        // false, so the caller can tell the variable does not belong here. A value of the wrong
        // type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setActivityViewModel((com.selteza.bitclout.features.BitCloutActivityViewModel) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.selteza.bitclout.features.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.selteza.bitclout.features.BitCloutActivityViewModel ActivityViewModel) {
        // Only stores the reference. It sets no bit in mDirtyFlags and requests no rebind.
        this.mActivityViewModel = ActivityViewModel;
    }

    @Override
    public void setViewModel(@Nullable com.selteza.bitclout.features.profile.ProfileViewModel ViewModel) {
        // Null is accepted. With a null view model, every value in the next pass falls back to
        // null, false or zero.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every block mask, so a new view model refreshes all views and re-points
            // every LiveData slot at its own LiveData.
            mDirtyFlags |= 0x400L;
        }
        // Fires for id 12, the same id that setVariable uses for this property.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Each slot sets its
        // own dirty bit, from 0x1 for slot 0 up to 0x100 for slot 8. An unknown slot returns false
        // and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFollowerCountLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFollowsUser((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVerifiedLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsReservedLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsOwnUserProfileLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShouldShowExpandableBio((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelHoldsUserCoin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsFollowedUserLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelUserLiveData((androidx.lifecycle.LiveData<com.selteza.bitclout.data.models.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFollowerCountLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFollowerCountLiveData, int fieldId) {
        // Only fieldId 0 counts as a change of the whole value. Other ids return false and leave
        // the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowsUser(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowsUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in masks 0xc42 and 0xc02. Those refresh the two combined
                    // follows-you views and the follows-you label.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVerifiedLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVerifiedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is in mask 0xc0c, which also rereads isReserved when the profile is
                    // not verified.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReservedLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsReservedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 shares mask 0xc0c with isVerified, because profileStatus is shown
                    // when either is true.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOwnUserProfileLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsOwnUserProfileLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowExpandableBio(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShouldShowExpandableBio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHoldsUserCoin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHoldsUserCoin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 is in masks 0xc42 and 0xc40. The combined placeholder and divider
                    // depend on followsUser as well.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFollowedUserLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFollowedUserLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserLiveData(androidx.lifecycle.LiveData<com.selteza.bitclout.data.models.User> ViewModelUserLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 is in mask 0xd00, which rebuilds every field taken from the User
                    // object.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the flags, so the bits added for chosen branches never reach
        // the shared field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that arrives during this pass sets fresh
            // bits, and that change gets its own pass.
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same view model even if setViewModel
        // runs meanwhile.
        com.selteza.bitclout.features.profile.ProfileViewModel viewModel = mViewModel;
        java.lang.Integer viewModelFollowerCountLiveDataValue = null;
        boolean viewModelFollowerCountLiveDataValueIsNull = false;
        int viewModelProfileBioLinesForSeeMore = 0;
        boolean viewModelValueFollowsUser = false;
        boolean viewModelValueHoldsUserCoin = false;
        boolean followsUserOrHoldsUserCoin = false;
        boolean viewModelValueIsVerified = false;
        boolean notOwnUserProfile = false;
        boolean viewModelValueShouldShowExpandableBio = false;
        java.lang.String viewModelValueFollowButtonText = null;
        float userMarketCapUSD = 0f;
        java.lang.String userAvatarUrl = null;
        java.lang.String userDescription = null;
        float userTotalUSDLocked = 0f;
        float userCoinsInCirculation = 0f;
        float userCoinPriceUSD = 0f;
        java.lang.String userUserName = null;
        boolean userUserNameIsNull = false;
        boolean hasDescription = false;
        java.lang.String founderRewardPillText = null;

        // 0xdff covers bits 0x1 to 0x80, 0x100, 0x400 and 0x800. If none of them is set, every
        // computed value keeps its default, and the only later block that can still run is the one
        // that attaches listeners.
        if ((dirtyFlags & 0xdffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewModelFollowerCountLiveData = null;

                    if (viewModel != null) {
                        // read viewModel.followerCountLiveData
                        viewModelFollowerCountLiveData = viewModel.getFollowerCountLiveData();
                    }
                    // Points slot 0 at the LiveData the view model returns now. A null view model
                    // passes null here.
                    updateLiveDataRegistration(0, viewModelFollowerCountLiveData);


                    if (viewModelFollowerCountLiveData != null) {
                        // read viewModel.followerCountLiveData.getValue()
                        viewModelFollowerCountLiveDataValue = viewModelFollowerCountLiveData.getValue();
                    }


                    // read viewModel.followerCountLiveData.getValue() == null
                    viewModelFollowerCountLiveDataValueIsNull = (viewModelFollowerCountLiveDataValue) == (null);
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelFollowerCountLiveDataValueIsNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // The line limit is a plain getter, not LiveData. It is reread only when the view
            // model is set or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getProfileBioLinesForSeeMore()
                    viewModelProfileBioLinesForSeeMore = viewModel.getProfileBioLinesForSeeMore();
                }
            }
            if ((dirtyFlags & 0xc42L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFollowsUser = null;
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHoldsUserCoin = null;

                    if (viewModel != null) {
                        // read viewModel.followsUser
                        viewModelFollowsUser = viewModel.getFollowsUser();
                        // read viewModel.holdsUserCoin
                        viewModelHoldsUserCoin = viewModel.getHoldsUserCoin();
                    }
                    // Both slots are registered in one block, since both values feed the combined
                    // OR and AND results.
                    updateLiveDataRegistration(1, viewModelFollowsUser);
                    updateLiveDataRegistration(6, viewModelHoldsUserCoin);


                    java.lang.Boolean followsUserValue = null;
                    java.lang.Boolean holdsUserCoinValue = null;
                    if (viewModelFollowsUser != null) {
                        // read viewModel.followsUser.getValue()
                        followsUserValue = viewModelFollowsUser.getValue();
                    }
                    if (viewModelHoldsUserCoin != null) {
                        // read viewModel.holdsUserCoin.getValue()
                        holdsUserCoinValue = viewModelHoldsUserCoin.getValue();
                    }


                    // safeUnbox turns a null Boolean into false. A LiveData with no value yet
                    // therefore counts as false.
                    viewModelValueFollowsUser = ViewDataBinding.safeUnbox(followsUserValue);
                    viewModelValueHoldsUserCoin = ViewDataBinding.safeUnbox(holdsUserCoinValue);
                if((dirtyFlags & 0xc42L) != 0) {
                    if(viewModelValueFollowsUser) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.followsUser.getValue() || viewModel.holdsUserCoin.getValue()
                    followsUserOrHoldsUserCoin = viewModelValueFollowsUser || viewModelValueHoldsUserCoin;
            }
            if ((dirtyFlags & 0xc0cL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVerifiedLiveData = null;

                    if (viewModel != null) {
                        // read viewModel.isVerifiedLiveData
                        viewModelIsVerifiedLiveData = viewModel.isVerifiedLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelIsVerifiedLiveData);


                    // read viewModel.isVerifiedLiveData.getValue()
                    viewModelValueIsVerified = ViewDataBinding.safeUnbox(viewModelIsVerifiedLiveData != null ? viewModelIsVerifiedLiveData.getValue() : null);
                if((dirtyFlags & 0xc0cL) != 0) {
                    if(viewModelValueIsVerified) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsOwnUserProfileLiveData = null;

                    if (viewModel != null) {
                        // read viewModel.isOwnUserProfileLiveData
                        viewModelIsOwnUserProfileLiveData = viewModel.isOwnUserProfileLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelIsOwnUserProfileLiveData);


                    // read !(viewModel.isOwnUserProfileLiveData.getValue())
                    notOwnUserProfile = !ViewDataBinding.safeUnbox(viewModelIsOwnUserProfileLiveData != null ? viewModelIsOwnUserProfileLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShouldShowExpandableBio = null;

                    if (viewModel != null) {
                        // read viewModel.getShouldShowExpandableBio()
                        viewModelShouldShowExpandableBio = viewModel.getShouldShowExpandableBio();
                    }
                    updateLiveDataRegistration(5, viewModelShouldShowExpandableBio);


                    // read viewModel.getShouldShowExpandableBio().getValue()
                    viewModelValueShouldShowExpandableBio = ViewDataBinding.safeUnbox(viewModelShouldShowExpandableBio != null ? viewModelShouldShowExpandableBio.getValue() : null);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFollowedUserLiveData = null;

                    if (viewModel != null) {
                        // read viewModel.isFollowedUserLiveData
                        viewModelIsFollowedUserLiveData = viewModel.isFollowedUserLiveData();
                    }
                    updateLiveDataRegistration(7, viewModelIsFollowedUserLiveData);


                    // read !(viewModel.isFollowedUserLiveData.getValue())
                    boolean notFollowedUser = !ViewDataBinding.safeUnbox(viewModelIsFollowedUserLiveData != null ? viewModelIsFollowedUserLiveData.getValue() : null);
                if((dirtyFlags & 0xc80L) != 0) {
                    if(notFollowedUser) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read !viewModel.isFollowedUserLiveData.getValue() ? @string/follow : @string/following
                    viewModelValueFollowButtonText = ((notFollowedUser) ? (followUserButton.getResources().getString(R.string.follow)) : (followUserButton.getResources().getString(R.string.following)));
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                    androidx.lifecycle.LiveData<com.selteza.bitclout.data.models.User> viewModelUserLiveData = null;
                    com.selteza.bitclout.data.models.User viewModelUserGetValue = null;
                    // Stays 0 when there is no User, and 0 is then passed to
                    // friendlyFounderReward.
                    float userFounderReward = 0f;

                    if (viewModel != null) {
                        // read viewModel.userLiveData
                        viewModelUserLiveData = viewModel.getUserLiveData();
                    }
                    updateLiveDataRegistration(8, viewModelUserLiveData);


                    if (viewModelUserLiveData != null) {
                        // read viewModel.userLiveData.getValue()
                        viewModelUserGetValue = viewModelUserLiveData.getValue();
                    }


                    // A null User leaves every float at 0 and every string at null. Each field is
                    // then cleared or zeroed rather than kept from an earlier pass.
                    if (viewModelUserGetValue != null) {
                        // read viewModel.userLiveData.getValue().getMarketCapUSD()
                        userMarketCapUSD = viewModelUserGetValue.getMarketCapUSD();
                        // read viewModel.userLiveData.getValue().getAvatarUrl()
                        userAvatarUrl = viewModelUserGetValue.getAvatarUrl();
                        // read viewModel.userLiveData.getValue().getDescription()
                        userDescription = viewModelUserGetValue.getDescription();
                        // read viewModel.userLiveData.getValue().getTotalUSDLocked()
                        userTotalUSDLocked = viewModelUserGetValue.getTotalUSDLocked();
                        // read viewModel.userLiveData.getValue().getCoinsInCirculation()
                        userCoinsInCirculation = viewModelUserGetValue.getCoinsInCirculation();
                        // read viewModel.userLiveData.getValue().getFounderReward()
                        userFounderReward = viewModelUserGetValue.getFounderReward();
                        // read viewModel.userLiveData.getValue().getCoinPriceUSD()
                        userCoinPriceUSD = viewModelUserGetValue.getCoinPriceUSD();
                        // read viewModel.userLiveData.getValue().getUserName()
                        userUserName = viewModelUserGetValue.getUserName();
                    }


                    // read viewModel.userLiveData.getValue().getUserName() == null
                    userUserNameIsNull = (userUserName) == (null);
                if((dirtyFlags & 0xd00L) != 0) {
                    if(userUserNameIsNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read (viewModel.userLiveData.getValue().getDescription() != null ? viewModel.userLiveData.getValue().getDescription().length() : 0)
                    int userDescriptionLength = ((userDescription) != (null)) ? (userDescription.length()) : (0);


                    // read viewModel.friendlyFounderReward(viewModel.userLiveData.getValue().getFounderReward())
                    java.lang.String stringValueFriendlyFounderReward = (viewModel != null) ? viewModel.friendlyFounderReward(userFounderReward) : null;


                    // read (...length()) > 0
                    hasDescription = (userDescriptionLength) > (0);


                    // read @string/founder_reward_pill
                    founderRewardPillText = founderRewardButton.getResources().getString(R.string.founder_reward_pill, stringValueFriendlyFounderReward);
            }
        }
        // read viewModel.followsUser.getValue() && viewModel.holdsUserCoin.getValue()
        boolean followsUserAndHoldsUserCoin = false;
        if ((dirtyFlags & 0xc42L) != 0) {
                // For example, true and true give true, so the divider between the two labels
                // shows. Any false gives false.
                followsUserAndHoldsUserCoin = viewModelValueFollowsUser ? viewModelValueHoldsUserCoin : false;
        }
        int viewModelFollowerCount = 0;
        if ((dirtyFlags & 0xc01L) != 0 && !viewModelFollowerCountLiveDataValueIsNull) {
                // Unboxing is safe here only because of the null check. When the count is null,
                // the field shows 0.
                viewModelFollowerCount = viewModelFollowerCountLiveDataValue;
        }
        // isReservedLiveData is only read when the profile is not verified
        boolean viewModelValueIsReserved = false;
        // 0x40000 can only be set by the isVerified block in this same pass, so this block runs
        // only when that block ran and found false.
        if ((dirtyFlags & 0x40000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsReservedLiveData = null;

                if (viewModel != null) {
                    // read viewModel.isReservedLiveData
                    viewModelIsReservedLiveData = viewModel.isReservedLiveData();
                }
                updateLiveDataRegistration(3, viewModelIsReservedLiveData);


                // read viewModel.isReservedLiveData.getValue()
                viewModelValueIsReserved = ViewDataBinding.safeUnbox(viewModelIsReservedLiveData != null ? viewModelIsReservedLiveData.getValue() : null);
        }
        java.lang.String profileUserNameText = null;
        if ((dirtyFlags & 0xd00L) != 0) {
                // read @string/at_user_name with the user name, or "" when it is null
                profileUserNameText = profileUserName.getResources().getString(R.string.at_user_name, userUserNameIsNull ? "" : userUserName);
        }
        boolean verifiedOrReserved = false;
        if ((dirtyFlags & 0xc0cL) != 0) {
                // For example, verified true gives true without the reserved value being read.
                // Verified false shows profileStatus only if reserved is true.
                verifiedOrReserved = viewModelValueIsVerified ? true : viewModelValueIsReserved;
        }
        // Only a full refresh attaches listeners. A new view model (0x400) needs none, because
        // clicks look up mViewModel when they happen.
        if ((dirtyFlags & 0x800L) != 0) {

                this.buyCoinButton.setOnClickListener(mCallback19);
                this.coinChartButton.setOnClickListener(mCallback21);
                this.descriptionSeeMoreLess.setOnClickListener(mCallback17);
                this.followUserButton.setOnClickListener(mCallback18);
                this.founderRewardButton.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

                // The value is passed on with 4 and the prefix "≈ ". The formatting itself is done
                // by the adapter.
                com.selteza.bitclout.adapters.BindingAdaptersKt.bindRoundedFloat(this.coinsInCirculationField, userCoinsInCirculation, 4, "≈ ");
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.founderRewardButton, founderRewardPillText);
                // Passes the blank avatar drawable from the view's context along with the URL,
                // which is null when there is no User.
                com.selteza.bitclout.adapters.BindingAdaptersKt.bindSrcUrl(this.profileAvatar, userAvatarUrl, null, AppCompatResources.getDrawable(profileAvatar.getContext(), R.drawable.avatar_blank), null, true);
                com.selteza.bitclout.adapters.BindingAdaptersKt.bindContractedDollarString(this.profileCoinPriceField, userCoinPriceUSD, null);
                // Visibility is set before the text, and both come from the same description
                // value.
                com.selteza.bitclout.adapters.BindingAdaptersKt.bindIsVisible(this.profileDescription, hasDescription);
                com.selteza.bitclout.adapters.BindingAdaptersKt.bindLinkEnabledText(this.profileDescription, userDescription, true);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUserName, profileUserNameText);
                com.selteza.bitclout.adapters.BindingAdaptersKt.bindContractedDollarString(this.totalUSDField, userTotalUSDLocked, "≈ ");
                com.selteza.bitclout.adapters.BindingAdaptersKt.bindContractedDollarString(this.usdMarketCapField, userMarketCapUSD, "≈ ");
        }
        if ((dirtyFlags & 0xc20L) != 0) {

                com.selteza.bitclout.adapters.BindingAdaptersKt.bindIsVisible(this.descriptionSeeMoreLess, viewModelValueShouldShowExpandableBio);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followUserButton, viewModelValueFollowButtonText);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

                com.selteza.bitclout.adapters.BindingAdaptersKt.bindIsVisible(this.followUserButton, notOwnUserProfile);
        }
        if ((dirtyFlags & 0xc42L) != 0) {

                // Shown when at least one of the two labels is shown.
                com.selteza.bitclout.adapters.BindingAdaptersKt.bindIsVisible(this.followsYouHoldsCoinPlaceholder, followsUserOrHoldsUserCoin);
                com.selteza.bitclout.adapters.BindingAdaptersKt.bindIsVisible(this.textProfileDivider, followsUserAndHoldsUserCoin);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

                // Set on every view model change or full refresh, since the value is not observed.
                this.profileDescription.setMaxLines(viewModelProfileBioLinesForSeeMore);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

                // Receives 0 both when the count is 0 and when there is no count.
                com.selteza.bitclout.adapters.BindingAdaptersKt.bindContractedNumberString(this.profileFollowersField, viewModelFollowerCount);
        }
        if ((dirtyFlags & 0xc0cL) != 0) {

                com.selteza.bitclout.adapters.BindingAdaptersKt.bindIsVisible(this.profileStatus, verifiedOrReserved);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

                // Mask 0xc02 refreshes this label only for followsUser changes, while the combined
                // views above also react to holdsUserCoin.
                com.selteza.bitclout.adapters.BindingAdaptersKt.bindIsVisible(this.textFollowsYou, viewModelValueFollowsUser);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                com.selteza.bitclout.adapters.BindingAdaptersKt.bindIsVisible(this.textHoldsYourCoin, viewModelValueHoldsUserCoin);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.selteza.bitclout.features.profile.ProfileViewModel viewModel = mViewModel;

        // The ids match those given to the listeners in the constructor. An unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // With no view model, a click does nothing.
                if (viewModel != null) {
                    // viewModel.onSeeMoreLessClicked()
                    viewModel.onSeeMoreLessClicked();
                }
                break;
            }
            case 5: {
                // Goes on only if the view model, its user LiveData and the current User are all
                // present. Otherwise the click is dropped. The user name passed on may still be
                // null.
                if (viewModel != null) {
                    // viewModel.userLiveData
                    androidx.lifecycle.LiveData<com.selteza.bitclout.data.models.User> viewModelUserLiveData = viewModel.getUserLiveData();
                    if (viewModelUserLiveData != null) {
                        // viewModel.userLiveData.getValue()
                        com.selteza.bitclout.data.models.User viewModelUserGetValue = viewModelUserLiveData.getValue();
                        if (viewModelUserGetValue != null) {
                            // viewModel.onCoinChartClicked( viewModel.userLiveData.getValue().getUserName())
                            viewModel.onCoinChartClicked(viewModelUserGetValue.getUserName());
                        }
                    }
                }
                break;
            }
            case 4: {
                // Follows the same null checks as the coin chart case, but calls onFRClicked with
                // the user name.
                if (viewModel != null) {
                    // viewModel.userLiveData
                    androidx.lifecycle.LiveData<com.selteza.bitclout.data.models.User> viewModelUserLiveData = viewModel.getUserLiveData();
                    if (viewModelUserLiveData != null) {
                        // viewModel.userLiveData.getValue()
                        com.selteza.bitclout.data.models.User viewModelUserGetValue = viewModelUserLiveData.getValue();
                        if (viewModelUserGetValue != null) {
                            // viewModel.onFRClicked( viewModel.userLiveData.getValue().getUserName())
                            viewModel.onFRClicked(viewModelUserGetValue.getUserName());
                        }
                    }
                }
                break;
            }
            case 3: {
                // Unlike the chart and founder reward clicks, no User is needed, so this fires
                // even before a profile has loaded.
                if (viewModel != null) {
                    // viewModel.onBuyClicked()
                    viewModel.onBuyClicked();
                }
                break;
            }
            case 2: {
                // Calls onFollowClicked without arguments and without checking the follow state.
                // The button text is refreshed later, when isFollowedUser changes.
                if (viewModel != null) {
                    // viewModel.onFollowClicked()
                    viewModel.onFollowClicked();
                }
                break;
            }
        }
    }
}
