/*
 * Declares the views of fragment_dm_chat that carry ids (the empty-state group, the message list
 * and the message box) as public final fields, and holds the DMChatViewModel that the generated
 * subclass binds. Each inflate overload ends in ViewDataBinding.inflateInternal for
 * R.layout.fragment_dm_chat, while bind wraps a view already inflated from that layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Base for fragment_dm_chat: the message list, its empty state, the message box and the
 * send button with its sending spinner.
 */
public abstract class FragmentDmChatBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout emptyStateGroup;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messageList;

  @NonNull
  public final android.widget.EditText newMessageBox;

  /**
   * Written only by the subclass's setViewModel, which also schedules a rebind; getViewModel
   * returns it as it is, so it is null until a view model is set.
   */
  @Bindable
  protected com.selteza.bitclout.features.dms.chat.DMChatViewModel mViewModel;

  /**
   * The views arrive already located by the subclass's mapBindings call; _localFieldCount is how
   * many LiveData slots that subclass observes, 3 in FragmentDmChatBindingImpl.
   */
  protected FragmentDmChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout emptyStateGroup,
      androidx.recyclerview.widget.RecyclerView messageList,
      android.widget.EditText newMessageBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateGroup = emptyStateGroup;
    this.messageList = messageList;
    this.newMessageBox = newMessageBox;
  }

  public abstract void setViewModel(@Nullable com.selteza.bitclout.features.dms.chat.DMChatViewModel viewModel);

  @Nullable
  public com.selteza.bitclout.features.dms.chat.DMChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDmChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDmChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<FragmentDmChatBinding>inflateInternal(inflater, R.layout.fragment_dm_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDmChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDmChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated without being attached to any container.
    return ViewDataBinding.<FragmentDmChatBinding>inflateInternal(inflater, R.layout.fragment_dm_chat, null, false, component);
  }

  /**
   * The view must be the root of a fragment_dm_chat layout, because the result is cast to this type.
   */
  public static FragmentDmChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDmChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDmChatBinding)bind(component, view, R.layout.fragment_dm_chat);
  }
}
