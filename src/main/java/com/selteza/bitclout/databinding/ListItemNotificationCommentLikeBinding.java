/*
 * Holds the row layout list_item_notification_comment_like together with direct references to six
 * of its views and one bindable NotificationLikeEntity. A subclass supplies setEntity and the
 * view-refresh logic. Callers get an instance in one of two ways: inflate creates the views from
 * the layout, and bind wraps a view that was already inflated. Both paths go through
 * ViewDataBinding with the same layout id. After creation, the caller sets the entity, and the
 * views change on the next rebind rather than at once.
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
import com.selteza.bitclout.features.notifications.NotificationLikeEntity;

public abstract class ListItemNotificationCommentLikeBinding extends ViewDataBinding {
  @NonNull
  public final TextView followedYou;

  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final ImageView notificationAvatar;

  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verifiedTick;

  /**
   * Row data that setEntity in the subclass writes and getEntity returns. It is null until the
   * first set, and again whenever null is passed in.
   */
  @Bindable
  protected NotificationLikeEntity mEntity;

  /**
   * The subclass has already located these views. _localFieldCount goes to ViewDataBinding to size
   * its observed-field slots, and the subclass passes 0.
   */
  protected ListItemNotificationCommentLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView followedYou, ImageView iconNotification,
      ImageView notificationAvatar, ConstraintLayout notificationLayout, TextView userName,
      ImageView verifiedTick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followedYou = followedYou;
    this.iconNotification = iconNotification;
    this.notificationAvatar = notificationAvatar;
    this.notificationLayout = notificationLayout;
    this.userName = userName;
    this.verifiedTick = verifiedTick;
  }

  /**
   * This is abstract because the concrete class must both store the value and mark the row dirty
   * so that a rebind follows.
   */
  public abstract void setEntity(@Nullable NotificationLikeEntity entity);

  @Nullable
  public NotificationLikeEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ListItemNotificationCommentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the application has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationCommentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent.
    return ViewDataBinding.<ListItemNotificationCommentLikeBinding>inflateInternal(inflater, R.layout.list_item_notification_comment_like, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNotificationCommentLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationCommentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root layout attributes are not resolved against any
    // container.
    return ViewDataBinding.<ListItemNotificationCommentLikeBinding>inflateInternal(inflater, R.layout.list_item_notification_comment_like, null, false, component);
  }

  public static ListItemNotificationCommentLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotificationCommentLikeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from list_item_notification_comment_like.
    return (ListItemNotificationCommentLikeBinding)bind(component, view, R.layout.list_item_notification_comment_like);
  }
}
