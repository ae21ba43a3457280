/*
 * Gives typed access to ten views of the item_wallet_details layout plus the ItemPublicKeyBinding
 * of its included layout, and holds the WalletDetailsEntity that fills them. The inflate overloads
 * build the views from item_wallet_details, and bind wraps a view tree already built from it.
 * Overloads without a component argument use DataBindingUtil's default component. setEntity is
 * abstract: ItemWalletDetailsBindingImpl implements it by storing the entity, setting a dirty bit
 * and requesting a rebind.
 */
package com.selteza.bitclout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;
import com.selteza.bitclout.features.wallet.adapters.WalletDetailsEntity;

public abstract class ItemWalletDetailsBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so text or image calls on it need a cast.
   */
  @NonNull
  public final View walletDetailsBalanceBackground;

  @NonNull
  public final TextView walletDetailsBalanceHeading;

  @NonNull
  public final ImageView walletDetailsBalanceIcon;

  @NonNull
  public final TextView walletDetailsBitCloutHoldingDollarValue;

  @NonNull
  public final TextView walletDetailsBitCloutHoldingField;

  @NonNull
  public final TextView walletDetailsBitcloutHeading;

  @NonNull
  public final TextView walletDetailsCreatorCoinsHeading;

  @NonNull
  public final TextView walletDetailsCreatorCoinsTotalValue;

  @NonNull
  public final ImageView walletDetailsCreatorCoinsUsdValueInfoIcon;

  @NonNull
  public final TextView walletDetailsCreatorNameLabel;

  /**
   * This field holds a binding, not a view; the included layout's views and variables are reached
   * through it.
   */
  @NonNull
  public final ItemPublicKeyBinding walletDetailsPublicKeyDetails;

  /**
   * The current entity, null until setEntity stores one; getEntity returns it unchanged.
   */
  @Bindable
  protected WalletDetailsEntity mEntity;

  /**
   * The subclass must pass views in this parameter order when it picks them out of its bindings
   * array.
   */
  protected ItemWalletDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View walletDetailsBalanceBackground, TextView walletDetailsBalanceHeading,
      ImageView walletDetailsBalanceIcon, TextView walletDetailsBitCloutHoldingDollarValue,
      TextView walletDetailsBitCloutHoldingField, TextView walletDetailsBitcloutHeading,
      TextView walletDetailsCreatorCoinsHeading, TextView walletDetailsCreatorCoinsTotalValue,
      ImageView walletDetailsCreatorCoinsUsdValueInfoIcon, TextView walletDetailsCreatorNameLabel,
      ItemPublicKeyBinding walletDetailsPublicKeyDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.walletDetailsBalanceBackground = walletDetailsBalanceBackground;
    this.walletDetailsBalanceHeading = walletDetailsBalanceHeading;
    this.walletDetailsBalanceIcon = walletDetailsBalanceIcon;
    this.walletDetailsBitCloutHoldingDollarValue = walletDetailsBitCloutHoldingDollarValue;
    this.walletDetailsBitCloutHoldingField = walletDetailsBitCloutHoldingField;
    this.walletDetailsBitcloutHeading = walletDetailsBitcloutHeading;
    this.walletDetailsCreatorCoinsHeading = walletDetailsCreatorCoinsHeading;
    this.walletDetailsCreatorCoinsTotalValue = walletDetailsCreatorCoinsTotalValue;
    this.walletDetailsCreatorCoinsUsdValueInfoIcon = walletDetailsCreatorCoinsUsdValueInfoIcon;
    this.walletDetailsCreatorNameLabel = walletDetailsCreatorNameLabel;
    this.walletDetailsPublicKeyDetails = walletDetailsPublicKeyDetails;
  }

  public abstract void setEntity(@Nullable WalletDetailsEntity entity);

  @Nullable
  public WalletDetailsEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed to item_wallet_details, so the returned binding matches it regardless of
    // root.
    return ViewDataBinding.<ItemWalletDetailsBinding>inflateInternal(inflater, R.layout.item_wallet_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached, and the caller has to attach it.
    return ViewDataBinding.<ItemWalletDetailsBinding>inflateInternal(inflater, R.layout.item_wallet_details, null, false, component);
  }

  public static ItemWalletDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from a tree inflated from item_wallet_details for the cast to succeed.
    return (ItemWalletDetailsBinding)bind(component, view, R.layout.item_wallet_details);
  }
}
