/*
 * Holds the row layout list_item_notification_follow with direct references to seven of its views,
 * including a follow-back button, and one bindable NotificationFollowedYouEntity. The subclass
 * implements setEntity and decides how the entity changes the button's text, colour and
 * background. Instances come from inflate, which builds the views, or from bind, which wraps an
 * existing view. Both pass the same layout id to ViewDataBinding. The caller sets the entity after
 * creation, and views change on the following rebind.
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
import com.selteza.bitclout.features.notifications.NotificationFollowedYouEntity;

public abstract class ListItemNotificationFollowBinding extends ViewDataBinding {
  @NonNull
  public final TextView followBackButton;

  @NonNull
  public final TextView followedYou;

  @NonNull
  public final TextView followedYouName;

  @NonNull
  public final ImageView iconNotification;

  @NonNull
  public final ImageView notificationAvatar;

  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final ImageView verifiedTick;

  /**
   * The entity currently shown. The subclass's setEntity writes it, and getEntity returns it,
   * including null before any set.
   */
  @Bindable
  protected NotificationFollowedYouEntity mEntity;

  /**
   * Views arrive already resolved by the subclass. _localFieldCount is forwarded to
   * ViewDataBinding to size its observed-field slots, and the subclass passes 0.
   */
  protected ListItemNotificationFollowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView followBackButton, TextView followedYou,
      TextView followedYouName, ImageView iconNotification, ImageView notificationAvatar,
      ConstraintLayout notificationLayout, ImageView verifiedTick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followBackButton = followBackButton;
    this.followedYou = followedYou;
    this.followedYouName = followedYouName;
    this.iconNotification = iconNotification;
    this.notificationAvatar = notificationAvatar;
    this.notificationLayout = notificationLayout;
    this.verifiedTick = verifiedTick;
  }

  /**
   * This is abstract so the concrete class can store the entity and flag the row dirty in one
   * call.
   */
  public abstract void setEntity(@Nullable NotificationFollowedYouEntity entity);

  @Nullable
  public NotificationFollowedYouEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ListItemNotificationFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout parameters, and the caller must place
    // the returned view itself.
    return ViewDataBinding.<ListItemNotificationFollowBinding>inflateInternal(inflater, R.layout.list_item_notification_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNotificationFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotificationFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout's root layout attributes have no container to
    // resolve against.
    return ViewDataBinding.<ListItemNotificationFollowBinding>inflateInternal(inflater, R.layout.list_item_notification_follow, null, false, component);
  }

  public static ListItemNotificationFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotificationFollowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from list_item_notification_follow.
    return (ListItemNotificationFollowBinding)bind(component, view, R.layout.list_item_notification_follow);
  }
}
