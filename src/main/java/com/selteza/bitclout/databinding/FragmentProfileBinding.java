/*
 * Holds typed references to each view of the fragment_profile layout and to the two view models
 * the layout binds: the profile view model and the activity-wide view model. Callers never
 * construct it directly; every static inflate and bind factory passes R.layout.fragment_profile to
 * the data binding runtime in ViewDataBinding, which creates the concrete binding object. The
 * constructor only stores the views it receives. The abstract setters are the way to change the
 * bound view models, and the getters read back the protected fields those setters work with.
 */
package com.selteza.bitclout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selteza.bitclout.R;
import com.selteza.bitclout.features.BitCloutActivityViewModel;
import com.selteza.bitclout.features.profile.ProfileViewModel;
import com.selteza.bitclout.ui.ProgressConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract, so the views and view models can be used through this type while the runtime supplies
 * the concrete class when the layout is inflated or bound.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a binding keeps pointing at
   * the same view objects for its whole life; a new layout needs a new binding.
   */
  @NonNull
  public final TextView buyCoinButton;

  @NonNull
  public final TextView coinChartButton;

  @NonNull
  public final TextView coinsInCirculationField;

  @NonNull
  public final TextView coinsInCirculationLabel;

  @NonNull
  public final TextView descriptionSeeMoreLess;

  @NonNull
  public final TextView followUserButton;

  /**
   * Declared as a plain View rather than a TextView, so only View methods such as visibility
   * changes are available without a cast.
   */
  @NonNull
  public final View followsYouHoldsCoinPlaceholder;

  @NonNull
  public final TextView founderRewardButton;

  @NonNull
  public final AppBarLayout profileAppBarLayout;

  @NonNull
  public final ImageView profileAvatar;

  @NonNull
  public final CardView profileAvatarBorder;

  @NonNull
  public final ConstraintLayout profileBioArea;

  @NonNull
  public final TextView profileCoinPriceField;

  @NonNull
  public final TextView profileCoinPriceLabel;

  @NonNull
  public final TextView profileDescription;

  @NonNull
  public final View profileDividerBottom;

  @NonNull
  public final View profileDividerTop;

  @NonNull
  public final TextView profileFollowersField;

  @NonNull
  public final TextView profileFollowersLabel;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final CoordinatorLayout profileParent;

  @NonNull
  public final ProgressConstraintLayout profileProgressLayout;

  @NonNull
  public final ImageView profileSettingsIcon;

  @NonNull
  public final ImageView profileStatus;

  @NonNull
  public final TabLayout profileTabLayout;

  @NonNull
  public final ImageView profileThreeDotIcon;

  @NonNull
  public final CollapsingToolbarLayout profileToolbarLayout;

  @NonNull
  public final TextView profileUserName;

  @NonNull
  public final ViewPager2 profileViewPager;

  @NonNull
  public final TextView textFollowsYou;

  @NonNull
  public final TextView textHoldsYourCoin;

  @NonNull
  public final TextView textProfileDivider;

  @NonNull
  public final TextView totalUSDField;

  @NonNull
  public final TextView totalUSDLabel;

  @NonNull
  public final TextView usdMarketCapField;

  @NonNull
  public final TextView usdMarketCapLabel;

  /**
   * The only WebView reference in the binding.
   */
  @NonNull
  public final WebView webview;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Same pattern as mViewModel, but for the activity-level view model; it is read by
   * getActivityViewModel.
   */
  @Bindable
  protected BitCloutActivityViewModel mActivityViewModel;

  /**
   * Parameter order is fixed and must line up with the field assignments below. _bindingComponent
   * and _localFieldCount are passed straight to ViewDataBinding and are not kept here.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buyCoinButton, TextView coinChartButton, TextView coinsInCirculationField,
      TextView coinsInCirculationLabel, TextView descriptionSeeMoreLess,
      TextView followUserButton, View followsYouHoldsCoinPlaceholder,
      TextView founderRewardButton, AppBarLayout profileAppBarLayout, ImageView profileAvatar,
      CardView profileAvatarBorder, ConstraintLayout profileBioArea,
      TextView profileCoinPriceField, TextView profileCoinPriceLabel, TextView profileDescription,
      View profileDividerBottom, View profileDividerTop, TextView profileFollowersField,
      TextView profileFollowersLabel, ConstraintLayout profileLayout,
      CoordinatorLayout profileParent, ProgressConstraintLayout profileProgressLayout,
      ImageView profileSettingsIcon, ImageView profileStatus, TabLayout profileTabLayout,
      ImageView profileThreeDotIcon, CollapsingToolbarLayout profileToolbarLayout,
      TextView profileUserName, ViewPager2 profileViewPager, TextView textFollowsYou,
      TextView textHoldsYourCoin, TextView textProfileDivider, TextView totalUSDField,
      TextView totalUSDLabel, TextView usdMarketCapField, TextView usdMarketCapLabel,
      WebView webview) {
    // The superclass must be initialised first, because Java requires the super call before any
    // field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyCoinButton = buyCoinButton;
    this.coinChartButton = coinChartButton;
    this.coinsInCirculationField = coinsInCirculationField;
    this.coinsInCirculationLabel = coinsInCirculationLabel;
    this.descriptionSeeMoreLess = descriptionSeeMoreLess;
    this.followUserButton = followUserButton;
    this.followsYouHoldsCoinPlaceholder = followsYouHoldsCoinPlaceholder;
    this.founderRewardButton = founderRewardButton;
    this.profileAppBarLayout = profileAppBarLayout;
    this.profileAvatar = profileAvatar;
    this.profileAvatarBorder = profileAvatarBorder;
    this.profileBioArea = profileBioArea;
    this.profileCoinPriceField = profileCoinPriceField;
    this.profileCoinPriceLabel = profileCoinPriceLabel;
    this.profileDescription = profileDescription;
    this.profileDividerBottom = profileDividerBottom;
    this.profileDividerTop = profileDividerTop;
    this.profileFollowersField = profileFollowersField;
    this.profileFollowersLabel = profileFollowersLabel;
    this.profileLayout = profileLayout;
    this.profileParent = profileParent;
    this.profileProgressLayout = profileProgressLayout;
    this.profileSettingsIcon = profileSettingsIcon;
    this.profileStatus = profileStatus;
    this.profileTabLayout = profileTabLayout;
    this.profileThreeDotIcon = profileThreeDotIcon;
    this.profileToolbarLayout = profileToolbarLayout;
    this.profileUserName = profileUserName;
    this.profileViewPager = profileViewPager;
    this.textFollowsYou = textFollowsYou;
    this.textHoldsYourCoin = textHoldsYourCoin;
    this.textProfileDivider = textProfileDivider;
    this.totalUSDField = totalUSDField;
    this.totalUSDLabel = totalUSDLabel;
    this.usdMarketCapField = usdMarketCapField;
    this.usdMarketCapLabel = usdMarketCapLabel;
    this.webview = webview;
  }

  /**
   * Abstract, so the subclass decides how a new profile view model is applied to the views; null
   * is permitted by the annotation.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Counterpart of setViewModel for the activity-level model; it also accepts null.
   */
  public abstract void setActivityViewModel(@Nullable BitCloutActivityViewModel activityViewModel);

  @Nullable
  public BitCloutActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  /**
   * Convenience overload that supplies the default binding component, so callers don't need to
   * know about components.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant. The layout id is fixed, so this
    // type can only wrap fragment_profile. attachToRoot decides whether the new view is added to
    // root.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the resulting view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the inflated tree is returned detached and
    // the caller must add it to a container.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * For a view that was already inflated, such as the root of fragment_profile; it uses the
   * default component, like the inflate overloads.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime binds the view against the fragment_profile layout id, and the result is cast to
    // this type because that lookup returns the general ViewDataBinding.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
