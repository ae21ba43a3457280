/*
 * Declares the views of the list_item_profile_hodlers_header layout and one String variable,
 * userName, whose setter a subclass implements. Static factories either inflate that layout or
 * attach to an existing view of it. Overloads without a component forward to their deprecated
 * twins with DataBindingUtil's default component, and the twins call ViewDataBinding with
 * R.layout.list_item_profile_hodlers_header. getUserName reads back the value the subclass stored.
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

public abstract class ListItemProfileHodlersHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView hodlersHeading;
    @NonNull
    public final android.widget.ImageView marketValueInfo;
    @NonNull
    public final android.widget.TextView profileHodlersSubheadOne;
    @NonNull
    public final android.widget.TextView profileHodlersSubheadThree;
    @NonNull
    public final android.widget.TextView profileHodlersSubheadTwo;
    /**
     * Written by a subclass's setUserName; the value is null until the first call.
     */
    @Bindable
    protected String mUserName;

    /**
     * Four of the five views are TextViews, and the subheads come in the order One, Three, Two. A
     * subclass passing its views positionally must follow this exact order, or a subhead lands in
     * the wrong field without any type error.
     */
    protected ListItemProfileHodlersHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView hodlersHeading
        , android.widget.ImageView marketValueInfo
        , android.widget.TextView profileHodlersSubheadOne
        , android.widget.TextView profileHodlersSubheadThree
        , android.widget.TextView profileHodlersSubheadTwo
    ) {
        // The local field count is passed straight to ViewDataBinding, which sizes its
        // observable-field tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.hodlersHeading = hodlersHeading;
        this.marketValueInfo = marketValueInfo;
        this.profileHodlersSubheadOne = profileHodlersSubheadOne;
        this.profileHodlersSubheadThree = profileHodlersSubheadThree;
        this.profileHodlersSubheadTwo = profileHodlersSubheadTwo;
    }

    /**
     * Implementations store the name and schedule a rebind. null is accepted.
     */
    public abstract void setUserName(@Nullable String userName);

    @Nullable
    public String getUserName() {
        // Returns the last name stored by setUserName, or null if it has never been called.
        return mUserName;
    }

    @NonNull
    public static ListItemProfileHodlersHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemProfileHodlersHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemProfileHodlersHeaderBinding>inflateInternal(inflater, R.layout.list_item_profile_hodlers_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemProfileHodlersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemProfileHodlersHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemProfileHodlersHeaderBinding>inflateInternal(inflater, R.layout.list_item_profile_hodlers_header, null, false, bindingComponent);
    }
    public static ListItemProfileHodlersHeaderBinding bind(@NonNull View view) {
        // The view passed in must be the root of a list_item_profile_hodlers_header layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemProfileHodlersHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds because the layout id maps to a subclass of this type.
        return (ListItemProfileHodlersHeaderBinding)bind(bindingComponent, view, R.layout.list_item_profile_hodlers_header);
    }
}
