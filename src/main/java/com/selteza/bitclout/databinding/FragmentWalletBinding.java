/*
 * Holds typed references to the views of fragment_wallet (the price label and value, the progress
 * layout, the swipe container and the recycler) and provides static inflate and bind factories for
 * the layout. Unlike the other base bindings here it declares no binding variable and no setter,
 * so this class gives code nothing to push data through except the view fields themselves. Each
 * factory resolves to R.layout.fragment_wallet and uses DataBindingUtil's default component when
 * none is passed.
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
 * Base for fragment_wallet. The root itself is the progress layout, so walletProgressLayout
 * is also the binding's root view. No binding variables.
 */
public abstract class FragmentWalletBinding extends ViewDataBinding {
  /**
   * Nothing in this class sets its text; that is left to the code holding the binding.
   */
  @NonNull
  public final android.widget.TextView walletBitCloutPriceField;

  @NonNull
  public final android.widget.TextView walletBitCloutPriceLabel;

  @NonNull
  public final com.selteza.bitclout.ui.ProgressConstraintLayout walletProgressLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView walletRecycler;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout walletSwipe;

  /**
   * Stores the five views as given; _localFieldCount is the number of observable slots a subclass
   * will use.
   */
  protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView walletBitCloutPriceField,
      android.widget.TextView walletBitCloutPriceLabel,
      com.selteza.bitclout.ui.ProgressConstraintLayout walletProgressLayout,
      androidx.recyclerview.widget.RecyclerView walletRecycler,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout walletSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.walletBitCloutPriceField = walletBitCloutPriceField;
    this.walletBitCloutPriceLabel = walletBitCloutPriceLabel;
    this.walletProgressLayout = walletProgressLayout;
    this.walletRecycler = walletRecycler;
    this.walletSwipe = walletSwipe;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above with no parent, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent: the returned root has no parent until the caller adds it.
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, component);
  }

  /**
   * The view must be the root of a fragment_wallet layout, because the result is cast to this type.
   */
  public static FragmentWalletBinding bind(@NonNull View view) {
    // Passes the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id selects the concrete class, which the cast narrows to this base type.
    return (FragmentWalletBinding)bind(component, view, R.layout.fragment_wallet);
  }
}
