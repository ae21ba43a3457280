/*
 * Gives typed access to the avatar, coin price, status icon and username views of
 * item_search_user_result. Each inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.item_search_user_result, and uses DataBindingUtil's default component when
 * none is given. ItemSearchUserResultBindingImpl then finds the four views by id and passes them
 * to the protected constructor, which stores them in the final fields.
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
 * Base for item_search_user_result. SearchResultViewHolder fills the views from code; there
 * are no binding variables.
 */
public abstract class ItemSearchUserResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView searchResultAvatar;

  @NonNull
  public final android.widget.TextView searchResultCoinPrice;

  @NonNull
  public final android.widget.ImageView searchResultProfileStatus;

  @NonNull
  public final android.widget.TextView searchResultUsername;

  /**
   * Parameters come in name order, not in layout slot order. The Impl's id table puts avatar at 1,
   * username at 2, profile status at 3 and coin price at 4, so it passes slots 1, 4, 3 and 2.
   * Adding a view means keeping both orders in step.
   */
  protected ItemSearchUserResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView searchResultAvatar,
      android.widget.TextView searchResultCoinPrice,
      android.widget.ImageView searchResultProfileStatus,
      android.widget.TextView searchResultUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultAvatar = searchResultAvatar;
    this.searchResultCoinPrice = searchResultCoinPrice;
    this.searchResultProfileStatus = searchResultProfileStatus;
    this.searchResultUsername = searchResultUsername;
  }

  @NonNull
  public static ItemSearchUserResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This three-argument form is the non-deprecated entry point; it only supplies the default
    // component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchUserResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchUserResultBinding>inflateInternal(inflater, R.layout.item_search_user_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchUserResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchUserResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchUserResultBinding>inflateInternal(inflater, R.layout.item_search_user_result, null, false, component);
  }

  /**
   * The view must be the root of a item_search_user_result layout, because the result is cast to this type.
   */
  public static ItemSearchUserResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchUserResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument is typed Object, so any value compiles here; it is passed on to
    // ViewDataBinding.bind unchanged.
    return (ItemSearchUserResultBinding)bind(component, view, R.layout.item_search_user_result);
  }
}
