/*
 * Holds the three views of the list_item_profile_empty layout, a Button, an ImageView and a
 * TextView, together with static factories that inflate that layout or attach to an existing view
 * of it. No binding variables are declared. Factories without a component argument forward to
 * their deprecated twins with DataBindingUtil's default component, and the twins call
 * ViewDataBinding with R.layout.list_item_profile_empty.
 */
package com.selteza.bitclout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;

public abstract class ListItemProfileEmptyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button ctaText;
    @NonNull
    public final android.widget.ImageView infoIcon;
    @NonNull
    public final android.widget.TextView infoText;

    /**
     * The views come from the subclass's mapped array, in the order button, icon, text. A subclass
     * must pass them in this order for the fields to match.
     */
    protected ListItemProfileEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button ctaText
        , android.widget.ImageView infoIcon
        , android.widget.TextView infoText
    ) {
        // The local field count goes to the superclass; the subclass passes 0 because nothing is
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaText = ctaText;
        this.infoIcon = infoIcon;
        this.infoText = infoText;
    }


    @NonNull
    public static ListItemProfileEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemProfileEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemProfileEmptyBinding>inflateInternal(inflater, R.layout.list_item_profile_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemProfileEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemProfileEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemProfileEmptyBinding>inflateInternal(inflater, R.layout.list_item_profile_empty, null, false, bindingComponent);
    }
    public static ListItemProfileEmptyBinding bind(@NonNull View view) {
        // The view passed in must be the root of a list_item_profile_empty layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemProfileEmptyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds because the layout id maps to a subclass of this type.
        return (ListItemProfileEmptyBinding)bind(bindingComponent, view, R.layout.list_item_profile_empty);
    }
}
