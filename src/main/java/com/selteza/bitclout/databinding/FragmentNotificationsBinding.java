/*
 * Defines the binding for the notifications fragment layout. It holds typed references to six
 * views of that layout plus the bound NotificationsViewModel, and offers static factories that
 * either inflate the layout or attach to an existing view. Each factory without a component
 * argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(), and that
 * twin hands R.layout.fragment_notifications to ViewDataBinding. Storing the view model and
 * refreshing the views is left to a subclass through the abstract setViewModel.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selteza.bitclout.R;
import com.selteza.bitclout.features.notifications.NotificationsViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LinearLayout emptyNotificationsLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CoordinatorLayout notificationsLayout;

  @NonNull
  public final RecyclerView notificationsRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stays null until a subclass's setViewModel stores a value, and getViewModel returns it as is,
   * so callers must handle null.
   */
  @Bindable
  protected NotificationsViewModel mViewModel;

  /**
   * Only stores the view references the caller passes in; _localFieldCount tells ViewDataBinding
   * how many observable fields the subclass tracks.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyIcon, LinearLayout emptyNotificationsLayout, TextView emptyText,
      CoordinatorLayout notificationsLayout, RecyclerView notificationsRecycler,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyNotificationsLayout = emptyNotificationsLayout;
    this.emptyText = emptyText;
    this.notificationsLayout = notificationsLayout;
    this.notificationsRecycler = notificationsRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * A subclass must store the value in mViewModel, or getViewModel will not see it, and must
   * schedule the views to refresh.
   */
  public abstract void setViewModel(@Nullable NotificationsViewModel viewModel);

  @Nullable
  public NotificationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view unattached, so the caller
    // must add it to a container itself.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
  }

  public static FragmentNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.fragment_notifications, the
    // layout id handed to ViewDataBinding.bind.
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}
