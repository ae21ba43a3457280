/*
 * Holds the row layout list_item_notification_general with references to four views and three
 * separate bindable values: avatar URL, notification body and unread flag. The subclass implements
 * the three setters and decides which values reach the views. Unlike the entity-based rows, the
 * caller sets plain values one at a time. Instances come from inflate, which builds the views, or
 * from bind, which wraps an existing view. Both paths pass the same layout id to ViewDataBinding.
 */
package com.selteza.bitclout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;

public abstract class ListItemNotificationGeneralBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final ImageView notificationAvatar;

  @NonNull
  public final ImageView notificationDot;

  @NonNull
  public final ConstraintLayout notificationLayout;

  /**
   * The avatar URL last passed to setAvatarUrl, or null before any call.
   */
  @Bindable
  protected String mAvatarUrl;

  /**
   * The body text last passed to setNotificationBody. Null until it is set.
   */
  @Bindable
  protected String mNotificationBody;

  /**
   * This is a boxed Boolean, so it can hold null as well as true and false.
   */
  @Bindable
  protected Boolean mIsUnread;

  /**
   * The subclass supplies the views it mapped from the layout. _localFieldCount sizes
   * ViewDataBinding's observed-field slots, and the subclass passes 0.
   */
  protected ListItemNotificationGeneralBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconNotification, ImageView notificationAvatar,
      ImageView notificationDot, ConstraintLayout notificationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconNotification = iconNotification;
    this.notificationAvatar = notificationAvatar;
    this.notificationDot = notificationDot;
    this.notificationLayout = notificationLayout;
  }

  /**
   * Implementations decide whether storing the URL also schedules a rebind.
   */
  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  /**
   * Abstract like the other setters. The subclass pairs storing the value with its dirty-bit
   * handling.
   */
  public abstract void setNotificationBody(@Nullable String notificationBody);

  @Nullable
  public String getNotificationBody() {
    return mNotificationBody;
  }

  /**
   * Implementations receive the boxed value, including null.
   */
  public abstract void setIsUnread(@Nullable Boolean isUnread);

  @Nullable
  public Boolean getIsUnread() {
    return mIsUnread;
  }

  @NonNull
  public static ListItemNotificationGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters, and the caller attaches the
    // returned view.
    return ViewDataBinding.<ListItemNotificationGeneralBinding>inflateInternal(inflater, R.layout.list_item_notification_general, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNotificationGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root layout attributes cannot be resolved against a container.
    return ViewDataBinding.<ListItemNotificationGeneralBinding>inflateInternal(inflater, R.layout.list_item_notification_general, null, false, component);
  }

  public static ListItemNotificationGeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotificationGeneralBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from list_item_notification_general.
    return (ListItemNotificationGeneralBinding)bind(component, view, R.layout.list_item_notification_general);
  }
}
