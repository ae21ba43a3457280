/*
 * Declares the abstract binding for the home feed layout. It exposes the swipe-to-refresh
 * container, the post list and the binding of the included empty-state layout, and it has no
 * variables or view model. Static inflate and bind factories pass R.layout.fragment_home_feed to
 * ViewDataBinding and cast the result, while a subclass supplies the actual wiring.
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
 * Base for fragment_home_feed: the post list, its swipe-to-refresh container and the
 * included list_item_profile_empty shown when the feed has no posts.
 */
public abstract class FragmentHomeFeedBinding extends ViewDataBinding {
  /**
   * Holds the included layout's own binding rather than a view, so its views are reached through
   * this object.
   */
  @NonNull
  public final com.selteza.bitclout.databinding.ListItemProfileEmptyBinding emptyState;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView feedList;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * All three references are fixed here from views the subclass located, and they are final
   * afterwards.
   */
  protected FragmentHomeFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.selteza.bitclout.databinding.ListItemProfileEmptyBinding emptyState,
      androidx.recyclerview.widget.RecyclerView feedList,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.feedList = feedList;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns its binding typed as this class.
    return ViewDataBinding.<FragmentHomeFeedBinding>inflateInternal(inflater, R.layout.fragment_home_feed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached, and the caller adds
    // it to a hierarchy.
    return ViewDataBinding.<FragmentHomeFeedBinding>inflateInternal(inflater, R.layout.fragment_home_feed, null, false, component);
  }

  /**
   * The view must be the root of a fragment_home_feed layout, because the result is cast to this type.
   */
  public static FragmentHomeFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeFeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeFeedBinding)bind(component, view, R.layout.fragment_home_feed);
  }
}
