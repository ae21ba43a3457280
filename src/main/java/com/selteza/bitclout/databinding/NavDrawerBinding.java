/*
 * Declares the typed view fields and the bindable activity view model for the nav_drawer layout,
 * and leaves the variable setter abstract for a subclass. Callers get an instance in one of two
 * ways: they inflate the layout through an inflate overload, or they wrap an already inflated view
 * with bind. The overloads without a component argument pass the default DataBindingComponent on
 * to the deprecated overloads, which delegate to ViewDataBinding. The constructor only stores the
 * views it is handed, so once it returns each field refers to a view in that hierarchy.
 */
package com.selteza.bitclout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;
import com.selteza.bitclout.features.BitCloutActivityViewModel;

public abstract class NavDrawerBinding extends ViewDataBinding {
  /**
   * Each public view field is assigned exactly once in the constructor, which is why they are
   * final and marked non-null. Callers can read them directly instead of looking views up by id.
   */
  @NonNull
  public final TextView navDrawerCoinPriceField;

  @NonNull
  public final TextView navDrawerCoinPriceLabel;

  /**
   * A ConstraintLayout Guideline only positions other views and is not drawn at run time.
   */
  @NonNull
  public final Guideline navDrawerEndGuideline;

  @NonNull
  public final TextView navDrawerFollowersField;

  @NonNull
  public final TextView navDrawerFollowersLabel;

  /**
   * The divider fields are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View navDrawerGetInTouchDivider;

  @NonNull
  public final ImageView navDrawerGetInTouchIcon;

  @NonNull
  public final TextView navDrawerGetInTouchText;

  @NonNull
  public final ImageView navDrawerLogOutIcon;

  @NonNull
  public final TextView navDrawerLogOutText;

  @NonNull
  public final View navDrawerPrivacyPolicyDivider;

  @NonNull
  public final ImageView navDrawerPrivacyPolicyIcon;

  @NonNull
  public final TextView navDrawerPrivacyPolicyText;

  @NonNull
  public final ImageView navDrawerProfileImage;

  @NonNull
  public final ConstraintLayout navDrawerPublicKeyDetails;

  @NonNull
  public final Guideline navDrawerStartGuideline;

  @NonNull
  public final View navDrawerTsAndCsDivider;

  @NonNull
  public final ImageView navDrawerTsAndCsIcon;

  @NonNull
  public final TextView navDrawerTsAndCsText;

  @NonNull
  public final TextView navDrawerUserName;

  @NonNull
  public final TextView navDrawerVersion;

  @NonNull
  public final LinearLayout otherAccountPanel;

  @NonNull
  public final ImageView profileThreeDotIcon;

  @NonNull
  public final TextView publicKeyField;

  @NonNull
  public final ImageView publicKeyImage;

  @NonNull
  public final TextView publicKeyLabel;

  /**
   * Within this class the field is only read by the getter. The subclass's setter implementation
   * decides when it is assigned and what rebinding follows.
   */
  @Bindable
  protected BitCloutActivityViewModel mActivityViewModel;

  /**
   * The view arguments arrive in alphabetical field order and are stored unchanged. A subclass
   * must pass them in exactly this order, because several neighbouring parameters share a type and
   * a swap would still compile.
   */
  protected NavDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView navDrawerCoinPriceField, TextView navDrawerCoinPriceLabel,
      Guideline navDrawerEndGuideline, TextView navDrawerFollowersField,
      TextView navDrawerFollowersLabel, View navDrawerGetInTouchDivider,
      ImageView navDrawerGetInTouchIcon, TextView navDrawerGetInTouchText,
      ImageView navDrawerLogOutIcon, TextView navDrawerLogOutText,
      View navDrawerPrivacyPolicyDivider, ImageView navDrawerPrivacyPolicyIcon,
      TextView navDrawerPrivacyPolicyText, ImageView navDrawerProfileImage,
      ConstraintLayout navDrawerPublicKeyDetails, Guideline navDrawerStartGuideline,
      View navDrawerTsAndCsDivider, ImageView navDrawerTsAndCsIcon, TextView navDrawerTsAndCsText,
      TextView navDrawerUserName, TextView navDrawerVersion, LinearLayout otherAccountPanel,
      ImageView profileThreeDotIcon, TextView publicKeyField, ImageView publicKeyImage,
      TextView publicKeyLabel) {
    // The root and local field count go to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.navDrawerCoinPriceField = navDrawerCoinPriceField;
    this.navDrawerCoinPriceLabel = navDrawerCoinPriceLabel;
    this.navDrawerEndGuideline = navDrawerEndGuideline;
    this.navDrawerFollowersField = navDrawerFollowersField;
    this.navDrawerFollowersLabel = navDrawerFollowersLabel;
    this.navDrawerGetInTouchDivider = navDrawerGetInTouchDivider;
    this.navDrawerGetInTouchIcon = navDrawerGetInTouchIcon;
    this.navDrawerGetInTouchText = navDrawerGetInTouchText;
    this.navDrawerLogOutIcon = navDrawerLogOutIcon;
    this.navDrawerLogOutText = navDrawerLogOutText;
    this.navDrawerPrivacyPolicyDivider = navDrawerPrivacyPolicyDivider;
    this.navDrawerPrivacyPolicyIcon = navDrawerPrivacyPolicyIcon;
    this.navDrawerPrivacyPolicyText = navDrawerPrivacyPolicyText;
    this.navDrawerProfileImage = navDrawerProfileImage;
    this.navDrawerPublicKeyDetails = navDrawerPublicKeyDetails;
    this.navDrawerStartGuideline = navDrawerStartGuideline;
    this.navDrawerTsAndCsDivider = navDrawerTsAndCsDivider;
    this.navDrawerTsAndCsIcon = navDrawerTsAndCsIcon;
    this.navDrawerTsAndCsText = navDrawerTsAndCsText;
    this.navDrawerUserName = navDrawerUserName;
    this.navDrawerVersion = navDrawerVersion;
    this.otherAccountPanel = otherAccountPanel;
    this.profileThreeDotIcon = profileThreeDotIcon;
    this.publicKeyField = publicKeyField;
    this.publicKeyImage = publicKeyImage;
    this.publicKeyLabel = publicKeyLabel;
  }

  public abstract void setActivityViewModel(@Nullable BitCloutActivityViewModel ActivityViewModel);

  @Nullable
  public BitCloutActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  /**
   * With attachToRoot true, the inflated drawer is added to root. With false, root only supplies
   * layout parameters, following LayoutInflater's rules.
   */
  @NonNull
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, inflating R.layout.nav_drawer and returning its binding
    // typed as NavDrawerBinding.
    return ViewDataBinding.<NavDrawerBinding>inflateInternal(inflater, R.layout.nav_drawer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no layout parameters from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NavDrawerBinding>inflateInternal(inflater, R.layout.nav_drawer, null, false, component);
  }

  /**
   * For a view already inflated from nav_drawer, returns a binding for it instead of inflating a
   * new hierarchy.
   */
  public static NavDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind call is cast to NavDrawerBinding, so a binding of any other type
    // would make this cast throw ClassCastException.
    return (NavDrawerBinding)bind(component, view, R.layout.nav_drawer);
  }
}
