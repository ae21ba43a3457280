/*
 * Holds typed references to the reply bar, the swipe-to-refresh container and the post recycler of
 * fragment_view_post plus a ViewPostViewModel variable, and provides static inflate and bind
 * factories for the layout. A subclass fills the view fields once in its constructor and
 * implements setViewModel. Each factory resolves to R.layout.fragment_view_post and uses the
 * default component when none is passed.
 */
package com.selteza.bitclout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;

/**
 * Base for fragment_view_post: the post with its comments, and the reply bar that calls
 * ViewPostViewModel.onReplyClick().
 */
public abstract class FragmentViewPostBinding extends ViewDataBinding {
  /**
   * The subclass attaches the reply click listener here on each full rebind, so a listener set
   * from other code is replaced at that point.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout replyBar;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView viewPostRecycler;

  /**
   * The subclass reads avatarUrl from it during binding and calls onReplyClick on it when the bar
   * is tapped.
   */
  @Bindable
  protected com.selteza.bitclout.features.post.ViewPostViewModel mViewModel;

  protected FragmentViewPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout replyBar,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      androidx.recyclerview.widget.RecyclerView viewPostRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyBar = replyBar;
    this.swipeRefresh = swipeRefresh;
    this.viewPostRecycler = viewPostRecycler;
  }

  /**
   * In the shown implementation the next pass reads avatarUrl from the new model and moves the
   * LiveData registration to it.
   */
  public abstract void setViewModel(@Nullable com.selteza.bitclout.features.post.ViewPostViewModel viewModel);

  @Nullable
  public com.selteza.bitclout.features.post.ViewPostViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentViewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false uses root only for layout params.
    return ViewDataBinding.<FragmentViewPostBinding>inflateInternal(inflater, R.layout.fragment_view_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root stays detached until the caller adds it.
    return ViewDataBinding.<FragmentViewPostBinding>inflateInternal(inflater, R.layout.fragment_view_post, null, false, component);
  }

  /**
   * The view must be the root of a fragment_view_post layout, because the result is cast to this type.
   */
  public static FragmentViewPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id selects the concrete class, which the cast narrows to this base type.
    return (FragmentViewPostBinding)bind(component, view, R.layout.fragment_view_post);
  }
}
