/*
 * Declares the view fields and the inflate and bind entry points for a single chat message layout,
 * list_item_dm_message, with the BitcloutMessage variable left for a subclass to bind. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.list_item_dm_message, and the
 * bind overloads end in the base bind with the same id. Callers obtain the binding from one of
 * these and then hand the message to setMessage.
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
import com.selteza.bitclout.data.models.BitcloutMessage;

public abstract class ListItemDmMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundMessage;

  @NonNull
  public final ImageView messageAvatar;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView messageSending;

  @NonNull
  public final TextView messageTimestamp;

  /**
   * Holds the message last passed to setMessage. It is null until one is set, and getMessage
   * returns it unchanged.
   */
  @Bindable
  protected BitcloutMessage mMessage;

  protected ListItemDmMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backgroundMessage, ImageView messageAvatar, TextView messageBody,
      TextView messageSending, TextView messageTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundMessage = backgroundMessage;
    this.messageAvatar = messageAvatar;
    this.messageBody = messageBody;
    this.messageSending = messageSending;
    this.messageTimestamp = messageTimestamp;
  }

  public abstract void setMessage(@Nullable BitcloutMessage message);

  @Nullable
  public BitcloutMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static ListItemDmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true the inflated view is also
    // added to root, which otherwise only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemDmMessageBinding>inflateInternal(inflater, R.layout.list_item_dm_message, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDmMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view with no parent layout parameters.
    return ViewDataBinding.<ListItemDmMessageBinding>inflateInternal(inflater, R.layout.list_item_dm_message, null, false, component);
  }

  public static ListItemDmMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDmMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is looked up by list_item_dm_message, so view must be that layout's root for
    // the cast to hold.
    return (ListItemDmMessageBinding)bind(component, view, R.layout.list_item_dm_message);
  }
}
