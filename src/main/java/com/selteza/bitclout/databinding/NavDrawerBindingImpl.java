/*
 * Binds the navigation drawer layout to a BitCloutActivityViewModel. It shows the current user's
 * avatar, handle or public key, coin price, public key and follower count, and sends clicks on the
 * drawer's icons and labels to view-model methods. Views are located once in the constructor;
 * after that, each state change sets a bit in mDirtyFlags under a lock. executeBindings takes and
 * clears those bits and refreshes only the views whose inputs changed. The user and follower-count
 * LiveData are observed through slots 0 and 1, whose changes come back through onFieldChange.
 * Clicks pass through twelve numbered listener objects into _internalCallbackOnClick, which reads
 * the view model at click time.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.BR;
import com.selteza.bitclout.R;

/**
 * Implements the numbered click-listener interface so that every mCallback object can route its
 * click back to _internalCallbackOnClick with its own id.
 */
public class NavDrawerBindingImpl extends NavDrawerBinding implements com.selteza.bitclout.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These entries give array slots 16 to 26 to views found by id that take no bound data;
        // slots 0 to 15 hold the views this class updates or attaches listeners to.
        sViewsWithIds.put(R.id.otherAccountPanel, 16);
        sViewsWithIds.put(R.id.navDrawerFollowersLabel, 17);
        sViewsWithIds.put(R.id.navDrawerCoinPriceLabel, 18);
        sViewsWithIds.put(R.id.publicKeyLabel, 19);
        sViewsWithIds.put(R.id.publicKeyImage, 20);
        sViewsWithIds.put(R.id.navDrawerTsAndCsDivider, 21);
        sViewsWithIds.put(R.id.navDrawerPrivacyPolicyDivider, 22);
        sViewsWithIds.put(R.id.navDrawerGetInTouchDivider, 23);
        sViewsWithIds.put(R.id.navDrawerVersion, 24);
        sViewsWithIds.put(R.id.navDrawerStartGuideline, 25);
        sViewsWithIds.put(R.id.navDrawerEndGuideline, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each callback is built once in the constructor with a fixed id from 1 to 12, and that id
     * selects the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public NavDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 27 slots, matching the highest slot index 26 plus one,
        // which the private constructor then casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private NavDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding keeps, matching the LiveData
        // registrations 0 and 1 made in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 is the root ConstraintLayout, which has no typed field in the parent class and is
        // kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views mapped by index have their tags cleared once the binding array has been built
        // from them.
        this.mboundView0.setTag(null);
        this.navDrawerCoinPriceField.setTag(null);
        this.navDrawerFollowersField.setTag(null);
        this.navDrawerGetInTouchIcon.setTag(null);
        this.navDrawerGetInTouchText.setTag(null);
        this.navDrawerLogOutIcon.setTag(null);
        this.navDrawerLogOutText.setTag(null);
        this.navDrawerPrivacyPolicyIcon.setTag(null);
        this.navDrawerPrivacyPolicyText.setTag(null);
        this.navDrawerProfileImage.setTag(null);
        this.navDrawerPublicKeyDetails.setTag(null);
        this.navDrawerTsAndCsIcon.setTag(null);
        this.navDrawerTsAndCsText.setTag(null);
        this.navDrawerUserName.setTag(null);
        this.profileThreeDotIcon.setTag(null);
        this.publicKeyField.setTag(null);
        // setRootTag(root) attaches this binding to its root view, so the binding can later be
        // looked up from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 11);
        mCallback6 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 12);
        mCallback9 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 10);
        mCallback7 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 3);
        // invalidateAll sets bit 0x8 and schedules a full first pass, because 0x8 is included in
        // both the 0xd and 0xe masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both the 0xd (user) and 0xe (follower) masks, so a full
                // invalidate refreshes every bound view and also reattaches all listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which is written from setters, LiveData change callbacks
        // and executeBindings.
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
        // Only variable id 1 is accepted; it is routed to setActivityViewModel. Any other id
        // returns false, so the caller knows this layout does not take it.
        if (1 == variableId) {
            setActivityViewModel((com.selteza.bitclout.features.BitCloutActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable com.selteza.bitclout.features.BitCloutActivityViewModel ActivityViewModel) {
        // The new view model is stored before the flag is set, so the rebind it requests reads the
        // new instance.
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model re-reads both the user and
            // follower LiveData and re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId equals the slot passed to updateLiveDataRegistration: slot 0 is the
        // user LiveData and slot 1 is the follower-count LiveData. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelUserLiveData((androidx.lifecycle.LiveData<com.selteza.bitclout.data.models.User>) object, fieldId);
            case 1 :
                return onChangeActivityViewModelFollowerCountLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelUserLiveData(androidx.lifecycle.LiveData<com.selteza.bitclout.data.models.User> ActivityViewModelUserLiveData, int fieldId) {
        // A LiveData change always arrives as BR._all. It sets bit 0x1, and returning true tells
        // the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelFollowerCountLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ActivityViewModelFollowerCountLiveData, int fieldId) {
        // Same rule as the user LiveData, but it sets bit 0x2, which only the follower mask 0xe
        // covers.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being set marks fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selteza.bitclout.data.models.User activityViewModelUserGetValue = null;
        androidx.lifecycle.LiveData<com.selteza.bitclout.data.models.User> activityViewModelUserLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> activityViewModelFollowerCountLiveData = null;
        java.lang.Integer activityViewModelFollowerCountLiveDataGetValueInt = null;
        int activityViewModelUserGetUserNameEmptyViewGONEViewVISIBLE = 0;
        java.lang.String activityViewModelFollowerCountLiveDataGetValueToString = null;
        java.lang.String activityViewModelUserGetPublicKey = null;
        java.lang.String androidStringAtUserNameActivityViewModelUserGetUserName = null;
        float activityViewModelUserGetCoinPriceUSD = 0f;
        java.lang.String activityViewModelUserGetUserName = null;
        java.lang.String activityViewModelUserGetAvatarUrl = null;
        // The view model is read once, so every branch of this pass uses the same instance even if
        // setActivityViewModel runs concurrently.
        com.selteza.bitclout.features.BitCloutActivityViewModel activityViewModel = mActivityViewModel;
        boolean activityViewModelUserGetUserNameJavaLangObjectNull = false;
        boolean activityViewModelUserGetUserNameNotEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: the user views refresh when the user LiveData changed, the view
            // model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (activityViewModel != null) {
                        // read ActivityViewModel.userLiveData
                        activityViewModelUserLiveData = activityViewModel.getUserLiveData();
                    }
                    // Registering the current user LiveData into slot 0 makes its later changes
                    // call onFieldChange case 0. This runs even when the view model is null.
                    updateLiveDataRegistration(0, activityViewModelUserLiveData);


                if (activityViewModelUserLiveData != null) {
                    // read ActivityViewModel.userLiveData.getValue()
                    activityViewModelUserGetValue = activityViewModelUserLiveData.getValue();
                }


                // When there is no user value, the coin price stays 0f and the name, avatar and
                // public key stay null, and those defaults are what get bound.
                if (activityViewModelUserGetValue != null) {
                    // read ActivityViewModel.userLiveData.getValue().getCoinPriceUSD()
                    activityViewModelUserGetCoinPriceUSD = activityViewModelUserGetValue.getCoinPriceUSD();
                    // read ActivityViewModel.userLiveData.getValue().getUserName()
                    activityViewModelUserGetUserName = activityViewModelUserGetValue.getUserName();
                    // read ActivityViewModel.userLiveData.getValue().getAvatarUrl()
                    activityViewModelUserGetAvatarUrl = activityViewModelUserGetValue.getAvatarUrl();
                    // read ActivityViewModel.userLiveData.getValue().getPublicKey()
                    activityViewModelUserGetPublicKey = activityViewModelUserGetValue.getPublicKey();
                }

                // read ActivityViewModel.userLiveData.getValue().getUserName() != null
                activityViewModelUserGetUserNameJavaLangObjectNull = (activityViewModelUserGetUserName) != (null);
                // read ActivityViewModel.userLiveData.getValue().getUserName() != ""
                activityViewModelUserGetUserNameNotEmpty = !"".equals(activityViewModelUserGetUserName);
                // Bit 0x80 records that a user name exists, so the formatted at_user_name string
                // is built further down; bit 0x40 marks the public-key fallback.
                if((dirtyFlags & 0xdL) != 0) {
                    if(activityViewModelUserGetUserNameJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // The 0x20 and 0x10 bits record the visibility choice. A null name is not equal to
                // the empty string, so it counts as not empty and the view stays visible.
                if((dirtyFlags & 0xdL) != 0) {
                    if(activityViewModelUserGetUserNameNotEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read ActivityViewModel.userLiveData.getValue().getUserName() != "" ? View.VISIBLE : View.GONE
                    activityViewModelUserGetUserNameEmptyViewGONEViewVISIBLE = ((activityViewModelUserGetUserNameNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2|0x4|0x8: the follower text refreshes on a follower LiveData change, a new
            // view model, or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (activityViewModel != null) {
                        // read ActivityViewModel.followerCountLiveData
                        activityViewModelFollowerCountLiveData = activityViewModel.getFollowerCountLiveData();
                    }
                    // Registering into slot 1 makes follower-count changes call onFieldChange case
                    // 1.
                    updateLiveDataRegistration(1, activityViewModelFollowerCountLiveData);


                if (activityViewModelFollowerCountLiveData != null) {
                    // read ActivityViewModel.followerCountLiveData.getValue()
                    activityViewModelFollowerCountLiveDataGetValueInt = activityViewModelFollowerCountLiveData.getValue();
                }


                    // read String.valueOf(ActivityViewModel.followerCountLiveData.getValue())
                    activityViewModelFollowerCountLiveDataGetValueToString = java.lang.String.valueOf(activityViewModelFollowerCountLiveDataGetValueInt);
                // The count is converted to text with String.valueOf; for example, 42 becomes
                // "42".
                if ((dirtyFlags & 0xeL) != 0) {
                    // read "" + String.valueOf(ActivityViewModel.followerCountLiveData.getValue())
                    activityViewModelFollowerCountLiveDataGetValueToString = "" + activityViewModelFollowerCountLiveDataGetValueToString;
                }
            }
        }
        // The string resource is formatted only when a user name exists. For example, the name
        // "bob" is passed as the format argument to R.string.at_user_name.
        if ((dirtyFlags & 0x80L) != 0) {
                // read @string/at_user_name
                androidStringAtUserNameActivityViewModelUserGetUserName = navDrawerUserName.getResources().getString(R.string.at_user_name, activityViewModelUserGetUserName);
        }

        // The handle text is chosen here. With the name "bob", the formatted resource string is
        // shown; with a null name, the public key is shown in the handle field instead, and that
        // field stays visible.
        if ((dirtyFlags & 0xdL) != 0) {
            // read ActivityViewModel.userLiveData.getValue().getUserName() != null ? @string/at_user_name : ActivityViewModel.userLiveData.getValue().getPublicKey()
            androidStringAtUserNameActivityViewModelUserGetUserName = ((activityViewModelUserGetUserNameJavaLangObjectNull) ? (androidStringAtUserNameActivityViewModelUserGetUserName) : (activityViewModelUserGetPublicKey));
        }
        // All user-derived views are written together, from the values gathered in the 0xd branch
        // above.
        if ((dirtyFlags & 0xdL) != 0) {

            com.selteza.bitclout.adapters.BindingAdaptersKt.bindContractedDollarString(this.navDrawerCoinPriceField, activityViewModelUserGetCoinPriceUSD, (java.lang.String) null);
            // The avatar URL is bound with the avatar_blank drawable passed as the fallback image,
            // so a null URL still receives that drawable as an argument.
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindSrcUrl(this.navDrawerProfileImage, activityViewModelUserGetAvatarUrl, 18, AppCompatResources.getDrawable(this.navDrawerProfileImage.getContext(), R.drawable.avatar_blank), null, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navDrawerUserName, androidStringAtUserNameActivityViewModelUserGetUserName);
            // An empty user name gives View.GONE and hides the handle, while any other value, null
            // included, gives View.VISIBLE.
            this.navDrawerUserName.setVisibility(activityViewModelUserGetUserNameEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publicKeyField, activityViewModelUserGetPublicKey);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navDrawerFollowersField, activityViewModelFollowerCountLiveDataGetValueToString);
        }
        // Listeners are attached only on a full invalidate. Replacing the view model does not
        // reattach them, which is enough because each click reads mActivityViewModel when it
        // happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.navDrawerGetInTouchIcon.setOnClickListener(mCallback9);
            this.navDrawerGetInTouchText.setOnClickListener(mCallback10);
            this.navDrawerLogOutIcon.setOnClickListener(mCallback11);
            this.navDrawerLogOutText.setOnClickListener(mCallback12);
            this.navDrawerPrivacyPolicyIcon.setOnClickListener(mCallback7);
            this.navDrawerPrivacyPolicyText.setOnClickListener(mCallback8);
            this.navDrawerProfileImage.setOnClickListener(mCallback1);
            this.navDrawerPublicKeyDetails.setOnClickListener(mCallback4);
            this.navDrawerTsAndCsIcon.setOnClickListener(mCallback5);
            this.navDrawerTsAndCsText.setOnClickListener(mCallback6);
            this.navDrawerUserName.setOnClickListener(mCallback3);
            this.profileThreeDotIcon.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activityViewModel
        com.selteza.bitclout.features.BitCloutActivityViewModel activityViewModel = mActivityViewModel;
        // activityViewModel.getOwnPublicKey()
        androidx.lifecycle.LiveData<java.lang.String> activityViewModelOwnPublicKey = null;
        // activityViewModel != null
        boolean activityViewModelJavaLangObjectNull = false;
        // activityViewModel.getOwnPublicKey() != null
        boolean activityViewModelOwnPublicKeyJavaLangObjectNull = false;



        // Ids 1 and 3 open the profile, 2 switches account, 4 copies the public key, 5 and 6 open
        // the terms, 7 and 8 open the privacy policy, 9 and 10 open the get-in-touch action, and
        // 11 and 12 log out. Each pair is an icon and its label. A click with no view model set
        // does nothing.
        switch(sourceId) {
            case 11: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {




                    activityViewModel.onNavDrawerLogOutClicked();
                }
                break;
            }
            case 6: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {




                    activityViewModel.onNavDrawerTsAndCsClicked();
                }
                break;
            }
            case 2: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {




                    activityViewModel.switchAccountButtonClicked();
                }
                break;
            }
            case 12: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {




                    activityViewModel.onNavDrawerLogOutClicked();
                }
                break;
            }
            case 9: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {




                    activityViewModel.onNavDrawerGetInTouchClicked();
                }
                break;
            }
            case 5: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {




                    activityViewModel.onNavDrawerTsAndCsClicked();
                }
                break;
            }
            case 1: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {




                    activityViewModel.onNavDrawerProfileClicked();
                }
                break;
            }
            case 8: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {




                    activityViewModel.onNavDrawerPrivacyPolicyClicked();
                }
                break;
            }
            // The public key is copied only when getOwnPublicKey returns a LiveData. Its current
            // value is passed as it stands, which can be null if nothing has been posted yet.
            case 4: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {


                    // activityViewModel.getOwnPublicKey()
                    activityViewModelOwnPublicKey = activityViewModel.getOwnPublicKey();
                    // activityViewModel.getOwnPublicKey() != null
                    activityViewModelOwnPublicKeyJavaLangObjectNull = (activityViewModelOwnPublicKey) != (null);
                    if (activityViewModelOwnPublicKeyJavaLangObjectNull) {



                        activityViewModel.copyToClipboard(activityViewModelOwnPublicKey.getValue());
                    }
                }
                break;
            }
            case 10: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {




                    activityViewModel.onNavDrawerGetInTouchClicked();
                }
                break;
            }
            case 7: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {




                    activityViewModel.onNavDrawerPrivacyPolicyClicked();
                }
                break;
            }
            case 3: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {




                    activityViewModel.onNavDrawerProfileClicked();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityViewModel.userLiveData
        flag 1 (0x2L): activityViewModel.followerCountLiveData
        flag 2 (0x4L): activityViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): activityViewModel.userLiveData.getValue().getUserName() != "" ? View.VISIBLE : View.GONE
        flag 5 (0x20L): activityViewModel.userLiveData.getValue().getUserName() != "" ? View.VISIBLE : View.GONE
        flag 6 (0x40L): activityViewModel.userLiveData.getValue().getUserName() != null ? @string/at_user_name : activityViewModel.userLiveData.getValue().getPublicKey()
        flag 7 (0x80L): activityViewModel.userLiveData.getValue().getUserName() != null ? @string/at_user_name : activityViewModel.userLiveData.getValue().getPublicKey()
    flag mapping end*/
}
