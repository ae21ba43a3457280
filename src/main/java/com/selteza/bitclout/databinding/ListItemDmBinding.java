/*
 * Declares the view fields and the inflate and bind entry points for the conversation row layout
 * list_item_dm, leaving the Conversation variable for a subclass to bind. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.list_item_dm, and each bind overload ends
 * in the base bind with the same layout id. The returned object is the binding class that data
 * binding maps to that layout. Callers then pass the row's data through setConversation.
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
import com.selteza.bitclout.data.models.Conversation;

public abstract class ListItemDmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageUnreadIndicator;

  @NonNull
  public final ImageView imageVerifiedTick;

  @NonNull
  public final ConstraintLayout itemBackground;

  @NonNull
  public final TextView textCoinValue;

  @NonNull
  public final TextView textMessagePreview;

  @NonNull
  public final TextView textTimestamp;

  @NonNull
  public final TextView textUserName;

  /**
   * Holds the conversation last passed to setConversation. It is null until one is set, and
   * getConversation returns it as is.
   */
  @Bindable
  protected Conversation mConversation;

  protected ListItemDmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageAvatar, ImageView imageUnreadIndicator, ImageView imageVerifiedTick,
      ConstraintLayout itemBackground, TextView textCoinValue, TextView textMessagePreview,
      TextView textTimestamp, TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
    this.imageUnreadIndicator = imageUnreadIndicator;
    this.imageVerifiedTick = imageVerifiedTick;
    this.itemBackground = itemBackground;
    this.textCoinValue = textCoinValue;
    this.textMessagePreview = textMessagePreview;
    this.textTimestamp = textTimestamp;
    this.textUserName = textUserName;
  }

  public abstract void setConversation(@Nullable Conversation conversation);

  @Nullable
  public Conversation getConversation() {
    return mConversation;
  }

  @NonNull
  public static ListItemDmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. root supplies the parent for layout
    // parameters, and with attachToRoot true the inflated row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating ends here with the fixed layout id, so this binding type only ever wraps
    // list_item_dm.
    return ViewDataBinding.<ListItemDmBinding>inflateInternal(inflater, R.layout.list_item_dm, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is inflated detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ListItemDmBinding>inflateInternal(inflater, R.layout.list_item_dm, null, false, component);
  }

  public static ListItemDmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDmBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is looked up by the list_item_dm id, so view must be the root of that layout
    // for the cast to hold.
    return (ListItemDmBinding)bind(component, view, R.layout.list_item_dm);
  }
}
