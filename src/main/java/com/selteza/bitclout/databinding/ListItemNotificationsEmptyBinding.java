/*
 * Holds the row layout list_item_notifications_empty with references to its icon and text views.
 * It declares no bindable variables, so callers only inflate or bind it and then use the two view
 * fields. Both creation paths pass the same layout id to ViewDataBinding.
 */
package com.selteza.bitclout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;

public abstract class ListItemNotificationsEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  /**
   * Stores the two views found by the subclass. _localFieldCount is forwarded to ViewDataBinding,
   * which uses it to size its observed-field slots.
   */
  protected ListItemNotificationsEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyIcon, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
  }

  @NonNull
  public static ListItemNotificationsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters, and the caller must add the
    // returned view.
    return ViewDataBinding.<ListItemNotificationsEmptyBinding>inflateInternal(inflater, R.layout.list_item_notifications_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNotificationsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root layout attributes are not resolved against a
    // container.
    return ViewDataBinding.<ListItemNotificationsEmptyBinding>inflateInternal(inflater, R.layout.list_item_notifications_empty, null, false, component);
  }

  public static ListItemNotificationsEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotificationsEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that was inflated from list_item_notifications_empty.
    return (ListItemNotificationsEmptyBinding)bind(component, view, R.layout.list_item_notifications_empty);
  }
}
