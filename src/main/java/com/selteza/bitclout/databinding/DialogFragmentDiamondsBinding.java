/*
 * Defines the typed binding for the dialog_fragment_diamonds layout: a close button, a body text,
 * a title, six give TextViews numbered 1 to 6, and a progress layout, each held in a final field
 * once the layout is inflated or bound. Every inflate and bind overload ends in ViewDataBinding
 * with R.layout.dialog_fragment_diamonds, and the shorter ones fill in DataBindingUtil's default
 * component. The dialog's view model lives in a protected field that the concrete subclass writes
 * through setViewModel and getViewModel reads.
 */
package com.selteza.bitclout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selteza.bitclout.R;
import com.selteza.bitclout.features.diamonds.DiamondsDialogViewModel;
import com.selteza.bitclout.ui.ProgressConstraintLayout;

public abstract class DialogFragmentDiamondsBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonClose;

  @NonNull
  public final ProgressConstraintLayout diamondsDialogProgressLayout;

  @NonNull
  public final TextView textBodyDiamonds;

  /**
   * The number on each give field is not its binding slot: the subclass fills textGiveDiamonds1 to
   * 6 from slots 2, 4, 6, 3, 5 and 7.
   */
  @NonNull
  public final TextView textGiveDiamonds1;

  @NonNull
  public final TextView textGiveDiamonds2;

  @NonNull
  public final TextView textGiveDiamonds3;

  @NonNull
  public final TextView textGiveDiamonds4;

  @NonNull
  public final TextView textGiveDiamonds5;

  @NonNull
  public final TextView textGiveDiamonds6;

  @NonNull
  public final TextView textTitleDiamonds;

  /**
   * Null until the concrete setViewModel stores a model; getViewModel only returns this field.
   */
  @Bindable
  protected DiamondsDialogViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the ten views arrive already
   * resolved and are stored in this order.
   */
  protected DialogFragmentDiamondsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonClose,
      ProgressConstraintLayout diamondsDialogProgressLayout, TextView textBodyDiamonds,
      TextView textGiveDiamonds1, TextView textGiveDiamonds2, TextView textGiveDiamonds3,
      TextView textGiveDiamonds4, TextView textGiveDiamonds5, TextView textGiveDiamonds6,
      TextView textTitleDiamonds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.diamondsDialogProgressLayout = diamondsDialogProgressLayout;
    this.textBodyDiamonds = textBodyDiamonds;
    this.textGiveDiamonds1 = textGiveDiamonds1;
    this.textGiveDiamonds2 = textGiveDiamonds2;
    this.textGiveDiamonds3 = textGiveDiamonds3;
    this.textGiveDiamonds4 = textGiveDiamonds4;
    this.textGiveDiamonds5 = textGiveDiamonds5;
    this.textGiveDiamonds6 = textGiveDiamonds6;
    this.textTitleDiamonds = textTitleDiamonds;
  }

  public abstract void setViewModel(@Nullable DiamondsDialogViewModel viewModel);

  @Nullable
  public DiamondsDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFragmentDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogFragmentDiamondsBinding)ViewDataBinding.<DialogFragmentDiamondsBinding>inflateInternal(inflater, R.layout.dialog_fragment_diamonds, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root, for
    // example as a dialog's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogFragmentDiamondsBinding)ViewDataBinding.<DialogFragmentDiamondsBinding>inflateInternal(inflater, R.layout.dialog_fragment_diamonds, null, false, component);
  }

  public static DialogFragmentDiamondsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentDiamondsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.dialog_fragment_diamonds and casts it to this type.
    return (DialogFragmentDiamondsBinding)bind(component, view, R.layout.dialog_fragment_diamonds);
  }
}
