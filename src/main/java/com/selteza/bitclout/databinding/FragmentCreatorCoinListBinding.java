/*
 * Binds the coin holder list layout to typed view fields, either by inflating it or by attaching
 * to a view that is already inflated. Each overload without a component passes DataBindingUtil's
 * default component to its deprecated counterpart. That counterpart then calls ViewDataBinding
 * with R.layout.fragment_creator_coin_list. The two view fields are set once in the constructor
 * and never reassigned.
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
 * Base for fragment_creator_coin_list: the coin holder list inside its swipe-to-refresh
 * container. No binding variables.
 */
public abstract class FragmentCreatorCoinListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView holderList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * The class is abstract, so a subclass calls this with the two views and the local field count,
   * which goes on to ViewDataBinding.
   */
  protected FragmentCreatorCoinListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView holderList,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holderList = holderList;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the inflated root to root, and false uses root
   * only for its layout parameters.
   */
  @NonNull
  public static FragmentCreatorCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatorCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the binding unchanged and may be null.
    return ViewDataBinding.<FragmentCreatorCoinListBinding>inflateInternal(inflater, R.layout.fragment_creator_coin_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentCreatorCoinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatorCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreatorCoinListBinding>inflateInternal(inflater, R.layout.fragment_creator_coin_list, null, false, component);
  }

  /**
   * The view must be the root of a fragment_creator_coin_list layout, because the result is cast to this type.
   */
  public static FragmentCreatorCoinListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreatorCoinListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type throws ClassCastException when the view was not inflated from this
    // layout.
    return (FragmentCreatorCoinListBinding)bind(component, view, R.layout.fragment_creator_coin_list);
  }
}
