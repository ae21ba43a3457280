/*
 * Holds the typed view references and the bound CreatePostViewModel for the create-post layout,
 * one final field per widget that the layout either binds or gives an id. Instances come only from
 * the static inflate and bind methods, which pass the layout resource to ViewDataBinding; a
 * concrete subclass fills the fields through the protected constructor and implements
 * setViewmodel. The fields are set once at construction and never reassigned, so a holder stays
 * tied to a single view tree.
 */
package com.selteza.bitclout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;
import com.selteza.bitclout.features.createpost.CreatePostViewModel;
import com.selteza.bitclout.ui.GifEnabledEditText;

/**
 * Abstract so that the view fields and factory methods are shared, while the concrete subclass
 * supplies the dirty tracking and the binding logic.
 */
public abstract class FragmentCreatePostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView addMedia;

  @NonNull
  public final Group addMediaGroup;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonPost;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imagePost;

  @NonNull
  public final CardView imagePostContainer;

  @NonNull
  public final TextView mediaInstructions;

  @NonNull
  public final CardView mediaPostContainer;

  @NonNull
  public final TextView textCharLimit;

  @NonNull
  public final TextView textReplyingTo;

  @NonNull
  public final EditText texteditMedia;

  @NonNull
  public final GifEnabledEditText texteditPost;

  @NonNull
  public final WebView videoPreviewWebview;

  @Bindable
  protected CreatePostViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the superclass keeps for this binding. The
   * subclass passes the views already cast, in the parameter order shown, and each one is stored
   * exactly once.
   */
  protected FragmentCreatePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImage, ImageView addMedia, Group addMediaGroup, ImageView buttonClose,
      TextView buttonPost, ImageView imageAvatar, ImageView imagePost,
      CardView imagePostContainer, TextView mediaInstructions, CardView mediaPostContainer,
      TextView textCharLimit, TextView textReplyingTo, EditText texteditMedia,
      GifEnabledEditText texteditPost, WebView videoPreviewWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.addMedia = addMedia;
    this.addMediaGroup = addMediaGroup;
    this.buttonClose = buttonClose;
    this.buttonPost = buttonPost;
    this.imageAvatar = imageAvatar;
    this.imagePost = imagePost;
    this.imagePostContainer = imagePostContainer;
    this.mediaInstructions = mediaInstructions;
    this.mediaPostContainer = mediaPostContainer;
    this.textCharLimit = textCharLimit;
    this.textReplyingTo = textReplyingTo;
    this.texteditMedia = texteditMedia;
    this.texteditPost = texteditPost;
    this.videoPreviewWebview = videoPreviewWebview;
  }

  /**
   * The implementation stores the model and also flags the binding dirty, so the views refresh on
   * the next binding pass. A null model is accepted.
   */
  public abstract void setViewmodel(@Nullable CreatePostViewModel viewmodel);

  @Nullable
  public CreatePostViewModel getViewmodel() {
    // Returns the last model passed to setViewmodel, or null if none has been set.
    return mViewmodel;
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the standard LayoutInflater rules apply: root
    // only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentCreatePostBinding>inflateInternal(inflater, R.layout.fragment_create_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container until it is
    // attached.
    return ViewDataBinding.<FragmentCreatePostBinding>inflateInternal(inflater, R.layout.fragment_create_post, null, false, component);
  }

  public static FragmentCreatePostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreatePostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_create_post; the layout id is passed so
    // the superclass can match the view to this binding.
    return (FragmentCreatePostBinding)bind(component, view, R.layout.fragment_create_post);
  }
}
