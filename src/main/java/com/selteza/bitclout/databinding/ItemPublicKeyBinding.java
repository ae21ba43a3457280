/*
 * Gives typed access to the two views of the item_public_key layout. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or bind with R.layout.item_public_key, and uses
 * DataBindingUtil's default component when none is passed. The concrete ItemPublicKeyBindingImpl
 * then looks the views up by id and hands them to the protected constructor, which stores them in
 * the final fields.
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
 * Base for item_public_key, the public key row with its copy icon. No binding variables.
 */
public abstract class ItemPublicKeyBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the array that ItemPublicKeyBindingImpl gets from mapBindings, where
   * R.id.publicKeyField is mapped to 1.
   */
  @NonNull
  public final android.widget.TextView publicKeyField;

  @NonNull
  public final android.widget.ImageView publicKeyImage;

  protected ItemPublicKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView publicKeyField,
      android.widget.ImageView publicKeyImage) {
    // The Impl passes 0 local fields, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.publicKeyField = publicKeyField;
    this.publicKeyImage = publicKeyImage;
  }

  @NonNull
  public static ItemPublicKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublicKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPublicKeyBinding>inflateInternal(inflater, R.layout.item_public_key, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPublicKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublicKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned row is not added to any view
    // group and the caller must attach it.
    return ViewDataBinding.<ItemPublicKeyBinding>inflateInternal(inflater, R.layout.item_public_key, null, false, component);
  }

  /**
   * The view must be the root of a item_public_key layout, because the result is cast to this type.
   */
  public static ItemPublicKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublicKeyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPublicKeyBinding)bind(component, view, R.layout.item_public_key);
  }
}
