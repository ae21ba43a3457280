/*
 * Declares the view handles and the single Post variable for the list_item_post layout, plus
 * static factories that either inflate that layout or attach to an existing view of it. Each
 * factory without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component, and the twin calls ViewDataBinding's inflateInternal or bind with
 * R.layout.list_item_post. The concrete subclass created there fills the final view fields through
 * the protected constructor. Callers supply a post through the abstract setPost and read it back
 * with getPost; how the views react to it is left to the subclass.
 */
package com.selteza.bitclout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;
import com.selteza.bitclout.data.models.Post;

/**
 * Abstract so the set of view fields stays fixed while a subclass decides how a Post is written to
 * them.
 */
public abstract class ListItemPostBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout backgroundPost;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier belowExtraContentBarrier;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier belowMainContentBarrier;
    @NonNull
    public final android.widget.TextView bodyText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ImageView parentPostImage;
    @NonNull
    public final android.view.View parentPostIndicator;
    @NonNull
    public final android.widget.TextView parentPostText;
    @NonNull
    public final android.widget.ImageView postAvatar;
    @NonNull
    public final android.widget.TextView postCoinPrice;
    @NonNull
    public final android.widget.TextView postComments;
    @NonNull
    public final android.widget.TextView postDiamonds;
    @NonNull
    public final android.widget.ImageView postImage;
    @NonNull
    public final androidx.cardview.widget.CardView postImageContainer;
    @NonNull
    public final android.widget.TextView postLikes;
    @NonNull
    public final android.widget.TextView postLink;
    @NonNull
    public final android.webkit.WebView postMediaWebView;
    @NonNull
    public final androidx.cardview.widget.CardView postMediaWebViewContainer;
    @NonNull
    public final android.widget.ImageView postMoreOptions;
    @NonNull
    public final android.widget.TextView postTime;
    @NonNull
    public final android.widget.ImageView verifiedTick;
    /**
     * Written by the subclass's setPost, which then notifies property id 10. The value is null
     * until the first set.
     */
    @Bindable
    protected Post mPost;

    /**
     * Views arrive already resolved from the subclass's mapped array. Several parameters share a
     * type, such as the many TextViews and ImageViews, so a caller that swaps two of them still
     * compiles but wires the wrong view to the field.
     */
    protected ListItemPostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout backgroundPost
        , androidx.constraintlayout.widget.Barrier belowExtraContentBarrier
        , androidx.constraintlayout.widget.Barrier belowMainContentBarrier
        , android.widget.TextView bodyText
        , android.widget.TextView nameText
        , android.widget.ImageView parentPostImage
        , android.view.View parentPostIndicator
        , android.widget.TextView parentPostText
        , android.widget.ImageView postAvatar
        , android.widget.TextView postCoinPrice
        , android.widget.TextView postComments
        , android.widget.TextView postDiamonds
        , android.widget.ImageView postImage
        , androidx.cardview.widget.CardView postImageContainer
        , android.widget.TextView postLikes
        , android.widget.TextView postLink
        , android.webkit.WebView postMediaWebView
        , androidx.cardview.widget.CardView postMediaWebViewContainer
        , android.widget.ImageView postMoreOptions
        , android.widget.TextView postTime
        , android.widget.ImageView verifiedTick
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks;
        // ListItemPostBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundPost = backgroundPost;
        this.belowExtraContentBarrier = belowExtraContentBarrier;
        this.belowMainContentBarrier = belowMainContentBarrier;
        this.bodyText = bodyText;
        this.nameText = nameText;
        this.parentPostImage = parentPostImage;
        this.parentPostIndicator = parentPostIndicator;
        this.parentPostText = parentPostText;
        this.postAvatar = postAvatar;
        this.postCoinPrice = postCoinPrice;
        this.postComments = postComments;
        this.postDiamonds = postDiamonds;
        this.postImage = postImage;
        this.postImageContainer = postImageContainer;
        this.postLikes = postLikes;
        this.postLink = postLink;
        this.postMediaWebView = postMediaWebView;
        this.postMediaWebViewContainer = postMediaWebViewContainer;
        this.postMoreOptions = postMoreOptions;
        this.postTime = postTime;
        this.verifiedTick = verifiedTick;
    }

    /**
     * Implementations store the post and schedule a rebind. A null post is allowed and leaves the
     * row's derived values at their defaults.
     */
    public abstract void setPost(@Nullable Post post);

    @Nullable
    public Post getPost() {
        return mPost;
    }

    @NonNull
    public static ListItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The type argument only drives the cast of the result. The layout id decides which
        // binding class inflateInternal creates.
        return ViewDataBinding.<ListItemPostBinding>inflateInternal(inflater, R.layout.list_item_post, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemPostBinding>inflateInternal(inflater, R.layout.list_item_post, null, false, bindingComponent);
    }
    public static ListItemPostBinding bind(@NonNull View view) {
        // The view passed in must be the root of a list_item_post layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemPostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds because R.layout.list_item_post maps to a subclass of this type.
        return (ListItemPostBinding)bind(bindingComponent, view, R.layout.list_item_post);
    }
}
