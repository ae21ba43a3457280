/*
 * Gives typed access to the five views of the item_wallet_creator_coin layout and holds the
 * WalletCreatorCoinEntity whose values fill them. The static inflate overloads build the views
 * from that layout, and bind wraps a view tree already built from it. Overloads without a
 * component argument pass DataBindingUtil's default component. setCreatorDetailsEntity is
 * abstract: ItemWalletCreatorCoinBindingImpl implements it by storing the entity and scheduling a
 * rebind that copies the entity's values into the views.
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
import com.selteza.bitclout.features.wallet.adapters.WalletCreatorCoinEntity;

public abstract class ItemWalletCreatorCoinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView walletCreatorCoinImage;

  @NonNull
  public final TextView walletCreatorCoinName;

  @NonNull
  public final TextView walletCreatorCoinUsdValueEach;

  @NonNull
  public final TextView walletCreatorCoinUserHoldingCount;

  @NonNull
  public final TextView walletCreatorCoinUserHoldingUsdValue;

  /**
   * The entity the row currently shows. It is null until a subclass stores one, and
   * getCreatorDetailsEntity returns it unchanged.
   */
  @Bindable
  protected WalletCreatorCoinEntity mCreatorDetailsEntity;

  /**
   * The subclass has already located the views and hands them in here. _localFieldCount is the
   * number of observed fields the base class tracks, and it goes straight to the super
   * constructor.
   */
  protected ItemWalletCreatorCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView walletCreatorCoinImage, TextView walletCreatorCoinName,
      TextView walletCreatorCoinUsdValueEach, TextView walletCreatorCoinUserHoldingCount,
      TextView walletCreatorCoinUserHoldingUsdValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.walletCreatorCoinImage = walletCreatorCoinImage;
    this.walletCreatorCoinName = walletCreatorCoinName;
    this.walletCreatorCoinUsdValueEach = walletCreatorCoinUsdValueEach;
    this.walletCreatorCoinUserHoldingCount = walletCreatorCoinUserHoldingCount;
    this.walletCreatorCoinUserHoldingUsdValue = walletCreatorCoinUserHoldingUsdValue;
  }

  public abstract void setCreatorDetailsEntity(@Nullable WalletCreatorCoinEntity creatorDetailsEntity);

  @Nullable
  public WalletCreatorCoinEntity getCreatorDetailsEntity() {
    return mCreatorDetailsEntity;
  }

  @NonNull
  public static ItemWalletCreatorCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletCreatorCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned binding always matches item_wallet_creator_coin
    // whatever root is given.
    return ViewDataBinding.<ItemWalletCreatorCoinBinding>inflateInternal(inflater, R.layout.item_wallet_creator_coin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalletCreatorCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletCreatorCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the views are inflated detached, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ItemWalletCreatorCoinBinding>inflateInternal(inflater, R.layout.item_wallet_creator_coin, null, false, component);
  }

  public static ItemWalletCreatorCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletCreatorCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from a tree inflated from item_wallet_creator_coin for the cast to this type
    // to succeed.
    return (ItemWalletCreatorCoinBinding)bind(component, view, R.layout.item_wallet_creator_coin);
  }
}
