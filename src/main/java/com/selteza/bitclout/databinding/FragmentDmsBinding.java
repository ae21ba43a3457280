/*
 * Declares the views of fragment_dms that carry ids (the swipe-refresh container and the list) as
 * public final fields, and holds the DmsViewModel that the generated subclass binds. Each inflate
 * overload ends in ViewDataBinding.inflateInternal for R.layout.fragment_dms, and bind wraps a
 * view already inflated from that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Base for fragment_dms: the filter pills, the conversation list and its empty state.
 */
public abstract class FragmentDmsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as it is, which is null
   * until a view model is set.
   */
  @Bindable
  protected com.selteza.bitclout.features.dms.DmsViewModel mViewModel;

  /**
   * The views arrive already located by the subclass's mapBindings call; _localFieldCount is the
   * number of observed LiveData slots, 2 in FragmentDmsBindingImpl.
   */
  protected FragmentDmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable com.selteza.bitclout.features.dms.DmsViewModel viewModel);

  @Nullable
  public com.selteza.bitclout.features.dms.DmsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<FragmentDmsBinding>inflateInternal(inflater, R.layout.fragment_dms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated without being attached to any container.
    return ViewDataBinding.<FragmentDmsBinding>inflateInternal(inflater, R.layout.fragment_dms, null, false, component);
  }

  /**
   * The view must be the root of a fragment_dms layout, because the result is cast to this type.
   */
  public static FragmentDmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDmsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding is looked up by the layout id, so a view from a different layout does not yield this
    // type.
    return (FragmentDmsBinding)bind(component, view, R.layout.fragment_dms);
  }
}
