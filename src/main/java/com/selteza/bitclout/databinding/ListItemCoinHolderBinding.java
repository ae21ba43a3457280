/*
 * Gives typed access to the ten views of the list_item_coin_holder layout and holds the CoinHodler
 * value shown in it. The inflate overloads build the views from list_item_coin_holder, and bind
 * wraps a view tree already built from it. Overloads without a component argument use
 * DataBindingUtil's default component. setCoinHodler is abstract, so a concrete subclass decides
 * how a new CoinHodler reaches the views, and getCoinHodler returns whatever that subclass last
 * stored.
 */
package com.selteza.bitclout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;
import com.selteza.bitclout.data.models.CoinHodler;

public abstract class ListItemCoinHolderBinding extends ViewDataBinding {
  /**
   * Held as a ConstraintLayout, unlike the other nine fields, which are image or text views.
   */
  @NonNull
  public final ConstraintLayout hodlerItemCell;

  @NonNull
  public final ImageView holderAvatar;

  @NonNull
  public final TextView holderCoinsHeld;

  @NonNull
  public final TextView holderMarketValue;

  @NonNull
  public final TextView holderName;

  @NonNull
  public final ImageView marketValueInfoSpacing;

  @NonNull
  public final TextView profileHodlersSubheadOneSpacing;

  @NonNull
  public final TextView profileHodlersSubheadThreeSpacing;

  @NonNull
  public final TextView profileHodlersSubheadTwoSpacing;

  @NonNull
  public final TextView purchasedLabel;

  /**
   * The current CoinHodler, null until a subclass stores one.
   */
  @Bindable
  protected CoinHodler mCoinHodler;

  /**
   * Subclasses pass the ten views in this order. Each is stored as given, and because the fields
   * are final they are never reassigned.
   */
  protected ListItemCoinHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout hodlerItemCell, ImageView holderAvatar, TextView holderCoinsHeld,
      TextView holderMarketValue, TextView holderName, ImageView marketValueInfoSpacing,
      TextView profileHodlersSubheadOneSpacing, TextView profileHodlersSubheadThreeSpacing,
      TextView profileHodlersSubheadTwoSpacing, TextView purchasedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hodlerItemCell = hodlerItemCell;
    this.holderAvatar = holderAvatar;
    this.holderCoinsHeld = holderCoinsHeld;
    this.holderMarketValue = holderMarketValue;
    this.holderName = holderName;
    this.marketValueInfoSpacing = marketValueInfoSpacing;
    this.profileHodlersSubheadOneSpacing = profileHodlersSubheadOneSpacing;
    this.profileHodlersSubheadThreeSpacing = profileHodlersSubheadThreeSpacing;
    this.profileHodlersSubheadTwoSpacing = profileHodlersSubheadTwoSpacing;
    this.purchasedLabel = purchasedLabel;
  }

  /**
   * Subclasses implement this; the base class only keeps the field that getCoinHodler reads.
   */
  public abstract void setCoinHodler(@Nullable CoinHodler coinHodler);

  @Nullable
  public CoinHodler getCoinHodler() {
    return mCoinHodler;
  }

  @NonNull
  public static ListItemCoinHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCoinHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed to list_item_coin_holder, so each inflate overload returns a binding for
    // that layout.
    return ViewDataBinding.<ListItemCoinHolderBinding>inflateInternal(inflater, R.layout.list_item_coin_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCoinHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCoinHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached, and the caller has to attach it.
    return ViewDataBinding.<ListItemCoinHolderBinding>inflateInternal(inflater, R.layout.list_item_coin_holder, null, false, component);
  }

  public static ListItemCoinHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCoinHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view tree inflated from list_item_coin_holder.
    return (ListItemCoinHolderBinding)bind(component, view, R.layout.list_item_coin_holder);
  }
}
