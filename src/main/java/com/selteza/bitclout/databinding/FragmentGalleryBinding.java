/*
 * Declares the abstract binding for the gallery layout. It exposes the full-screen image view,
 * holds the gallery view model, and offers static inflate and bind factories that pass
 * R.layout.fragment_gallery to ViewDataBinding. A subclass implements setViewModel and does the
 * binding work, so a caller inflates or binds through these factories and then sets the view
 * model.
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
 * Base for fragment_gallery: the full screen photo and a close button that calls
 * GalleryViewModel.onCloseClick().
 */
public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView fullScreenPhotoView;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, which is null before
   * any set.
   */
  @Bindable
  protected com.selteza.bitclout.features.gallery.GalleryViewModel mViewModel;

  /**
   * The views arrive already located by the subclass from the inflated layout; _localFieldCount
   * tells the base class how many observable slots to reserve.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView fullScreenPhotoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullScreenPhotoView = fullScreenPhotoView;
  }

  public abstract void setViewModel(@Nullable com.selteza.bitclout.features.gallery.GalleryViewModel viewModel);

  @Nullable
  public com.selteza.bitclout.features.gallery.GalleryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stays detached and the caller
    // adds it to a hierarchy.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  /**
   * The view must be the root of a fragment_gallery layout, because the result is cast to this type.
   */
  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
