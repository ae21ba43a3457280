/*
 * Holds typed references to the app bar, tab row and pager of fragment_view_pager plus a
 * HomeViewPagerViewModel variable, and provides static inflate and bind factories for that layout.
 * A subclass sets the three final view fields once from its constructor and implements
 * setViewModel. Each factory resolves to R.layout.fragment_view_pager and uses the default
 * component when none is given.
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
 * Base for fragment_view_pager: the home tabs, their pager and the create post button.
 */
public abstract class FragmentViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  /**
   * Nothing here links tabs to this pager; that is left to the code using the binding.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Null until setViewModel runs; the subclass's click callback reads it when the button is
   * tapped.
   */
  @Bindable
  protected com.selteza.bitclout.features.home.HomeViewPagerViewModel mViewModel;

  /**
   * Views are stored as given; _localFieldCount is the number of observable slots the subclass
   * registers.
   */
  protected FragmentViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      com.google.android.material.tabs.TabLayout tabs,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  /**
   * The shown implementation stores the model, sets bit 0x1 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.selteza.bitclout.features.home.HomeViewPagerViewModel viewModel);

  @Nullable
  public com.selteza.bitclout.features.home.HomeViewPagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentViewPagerBinding>inflateInternal(inflater, R.layout.fragment_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root is inflated detached and must be added by the caller.
    return ViewDataBinding.<FragmentViewPagerBinding>inflateInternal(inflater, R.layout.fragment_view_pager, null, false, component);
  }

  /**
   * The view must be the root of a fragment_view_pager layout, because the result is cast to this type.
   */
  public static FragmentViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id selects the concrete class, which the cast narrows to this base type.
    return (FragmentViewPagerBinding)bind(component, view, R.layout.fragment_view_pager);
  }
}
