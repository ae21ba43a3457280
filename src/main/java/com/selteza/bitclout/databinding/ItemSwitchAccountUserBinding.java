/*
 * Gives typed access to the active indicator, avatar, username and verified icon of
 * item_switch_account_user. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_switch_account_user, taking
 * DataBindingUtil's default component when none is passed. ItemSwitchAccountUserBindingImpl looks
 * the views up by id and fills the final fields through the protected constructor.
 */
package com.selteza.bitclout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;

/**
 * Base for item_switch_account_user. SwitchAccountViewHolder fills the views from code; there
 * are no binding variables.
 */
public abstract class ItemSwitchAccountUserBinding extends ViewDataBinding {
  /**
   * Typed only as View, unlike the other fields, because the Impl casts slot 4 to
   * android.view.View; code that needs a subclass method must cast it itself.
   */
  @NonNull
  public final android.view.View accountActiveIndicator;

  @NonNull
  public final android.widget.ImageView accountAvatar;

  @NonNull
  public final android.widget.TextView accountUsername;

  @NonNull
  public final android.widget.ImageView accountVerifiedStatus;

  /**
   * Parameter order is by name. The Impl maps avatar to 1, username to 2, verified status to 3 and
   * active indicator to 4, so it passes slots 4, 1, 2 and 3.
   */
  protected ItemSwitchAccountUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View accountActiveIndicator,
      android.widget.ImageView accountAvatar,
      android.widget.TextView accountUsername,
      android.widget.ImageView accountVerifiedStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountActiveIndicator = accountActiveIndicator;
    this.accountAvatar = accountAvatar;
    this.accountUsername = accountUsername;
    this.accountVerifiedStatus = accountVerifiedStatus;
  }

  @NonNull
  public static ItemSwitchAccountUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchAccountUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwitchAccountUserBinding>inflateInternal(inflater, R.layout.item_switch_account_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwitchAccountUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchAccountUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is built with no parent and is not attached, so the caller decides where it goes;
    // inflate(LayoutInflater) reaches this overload with the default component.
    return ViewDataBinding.<ItemSwitchAccountUserBinding>inflateInternal(inflater, R.layout.item_switch_account_user, null, false, component);
  }

  /**
   * The view must be the root of a item_switch_account_user layout, because the result is cast to this type.
   */
  public static ItemSwitchAccountUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwitchAccountUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSwitchAccountUserBinding)bind(component, view, R.layout.item_switch_account_user);
  }
}
