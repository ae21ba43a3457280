/*
 * Defines the typed binding for the activity_bitclout layout, where each final field holds a view
 * found in that layout, except navDrawerLayout, which holds the binding of a nested layout. Every
 * static inflate and bind overload ends in ViewDataBinding with R.layout.activity_bitclout, and
 * the shorter overloads supply DataBindingUtil's default component. The view model sits in a
 * protected field that the concrete subclass writes through setViewModel and that getViewModel
 * reads back.
 */
package com.selteza.bitclout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.selteza.bitclout.R;
import com.selteza.bitclout.features.BitCloutActivityViewModel;
import com.selteza.bitclout.ui.ProgressConstraintLayout;
import com.selteza.bitclout.utilities.IdentityWebview;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityBitcloutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressConstraintLayout activityProgressLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView drawerNavView;

  @NonNull
  public final IdentityWebview embedWebview;

  @NonNull
  public final BottomNavigationView menuBottomMain;

  /**
   * A child binding object rather than a View; the concrete subclass forwards lifecycle,
   * invalidation and pending-binding checks to it.
   */
  @NonNull
  public final NavDrawerBinding navDrawerLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * getViewModel returns whatever the concrete setViewModel last stored here, or null before any
   * call.
   */
  @Bindable
  protected BitCloutActivityViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable local fields the
   * subclass tracks; the views arrive already looked up and are stored unchanged.
   */
  protected ActivityBitcloutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressConstraintLayout activityProgressLayout, DrawerLayout drawerLayout,
      NavigationView drawerNavView, IdentityWebview embedWebview,
      BottomNavigationView menuBottomMain, NavDrawerBinding navDrawerLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProgressLayout = activityProgressLayout;
    this.drawerLayout = drawerLayout;
    this.drawerNavView = drawerNavView;
    this.embedWebview = embedWebview;
    this.menuBottomMain = menuBottomMain;
    this.navDrawerLayout = navDrawerLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BitCloutActivityViewModel viewModel);

  @Nullable
  public BitCloutActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBitcloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params and, when attachToRoot is true, becomes the parent the
    // inflated view is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBitcloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the binding that inflateInternal builds for this layout id back to this abstract type.
    return (ActivityBitcloutBinding)ViewDataBinding.<ActivityBitcloutBinding>inflateInternal(inflater, R.layout.activity_bitclout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBitcloutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root view is detached and the caller
    // has to place it, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBitcloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false here are what make the one-argument inflate return a detached view.
    return (ActivityBitcloutBinding)ViewDataBinding.<ActivityBitcloutBinding>inflateInternal(inflater, R.layout.activity_bitclout, null, false, component);
  }

  public static ActivityBitcloutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_bitclout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBitcloutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.activity_bitclout and casts it to this type.
    return (ActivityBitcloutBinding)bind(component, view, R.layout.activity_bitclout);
  }
}
