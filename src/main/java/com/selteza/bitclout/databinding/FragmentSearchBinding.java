/*
 * Holds typed references to every view of fragment_search and the SearchViewModel variable, and
 * provides static factories that inflate or bind that layout. A subclass fills the final view
 * fields once, in its constructor, from the views the binding machinery found in the inflated
 * tree. setViewModel is left abstract so the subclass can flag the change and schedule a rebind.
 * The inflate and bind overloads that take no component fall through to DataBindingUtil's default
 * component, and each one ends in a ViewDataBinding call with R.layout.fragment_search.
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
 * Base for fragment_search: the search box, the trending, user and post panels, and the
 * progress overlay. SearchFragment switches the panels from code.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final androidx.constraintlayout.widget.Group cloutavistaGroup;

  @NonNull
  public final android.widget.TextView cloutavistaLogo;

  @NonNull
  public final androidx.constraintlayout.widget.Group noResultsGroup;

  @NonNull
  public final android.widget.LinearLayout postSearchPanel;

  @NonNull
  public final android.widget.SearchView searchBox;

  @NonNull
  public final android.widget.ImageView searchNoResultsIcon;

  @NonNull
  public final android.widget.TextView searchNoResultsText;

  @NonNull
  public final com.selteza.bitclout.ui.ProgressConstraintLayout searchProgressOverlay;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchResultsRecycler;

  @NonNull
  public final com.google.android.material.tabs.TabLayout searchTabs;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 searchViewPager;

  @NonNull
  public final android.widget.ScrollView trendingPanel;

  @NonNull
  public final android.widget.LinearLayout trendingTermsList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout userSearchPanel;

  /**
   * Set only through the subclass's setViewModel, which also marks it dirty; it is protected so
   * the subclass can read it during binding and when a click arrives.
   */
  @Bindable
  protected com.selteza.bitclout.features.search.SearchViewModel mViewModel;

  /**
   * Each view argument is stored as given; _localFieldCount tells the base class how many
   * observable slots the subclass will register, and the subclass supplies the views cast from its
   * bindings array.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelButton,
      androidx.constraintlayout.widget.Group cloutavistaGroup,
      android.widget.TextView cloutavistaLogo,
      androidx.constraintlayout.widget.Group noResultsGroup,
      android.widget.LinearLayout postSearchPanel,
      android.widget.SearchView searchBox,
      android.widget.ImageView searchNoResultsIcon,
      android.widget.TextView searchNoResultsText,
      com.selteza.bitclout.ui.ProgressConstraintLayout searchProgressOverlay,
      androidx.recyclerview.widget.RecyclerView searchResultsRecycler,
      com.google.android.material.tabs.TabLayout searchTabs,
      androidx.viewpager2.widget.ViewPager2 searchViewPager,
      android.widget.ScrollView trendingPanel,
      android.widget.LinearLayout trendingTermsList,
      androidx.constraintlayout.widget.ConstraintLayout userSearchPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.cloutavistaGroup = cloutavistaGroup;
    this.cloutavistaLogo = cloutavistaLogo;
    this.noResultsGroup = noResultsGroup;
    this.postSearchPanel = postSearchPanel;
    this.searchBox = searchBox;
    this.searchNoResultsIcon = searchNoResultsIcon;
    this.searchNoResultsText = searchNoResultsText;
    this.searchProgressOverlay = searchProgressOverlay;
    this.searchResultsRecycler = searchResultsRecycler;
    this.searchTabs = searchTabs;
    this.searchViewPager = searchViewPager;
    this.trendingPanel = trendingPanel;
    this.trendingTermsList = trendingTermsList;
    this.userSearchPanel = userSearchPanel;
  }

  /**
   * The implementation shown stores the model, sets a dirty bit and requests a rebind, so views
   * see the new model only after the next binding pass.
   */
  public abstract void setViewModel(@Nullable com.selteza.bitclout.features.search.SearchViewModel viewModel);

  @Nullable
  public com.selteza.bitclout.features.search.SearchViewModel getViewModel() {
    // Null until setViewModel has been called, or after it was called with null.
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it; with true it is added.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above but with no parent, so the view is inflated detached and without
    // parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false: the returned root has no parent and must be added by
    // the caller.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * The view must be the root of a fragment_search layout, because the result is cast to this type.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    // Passes the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id lets the binding mapper pick the concrete class for fragment_search,
    // which is what makes the cast to this base type hold.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
