/*
 * Binds the login layout to LoginViewModel through a four-bit dirty mask. setViewModel, LiveData
 * change notices and invalidateAll each raise bits in mDirtyFlags under the object lock.
 * executeBindings snapshots and clears the mask, then re-reads only the LiveData values whose own
 * bit, the view model bit or the full-rebind bit is set. It re-registers those LiveData objects as
 * local fields 0 and 1 and passes the unboxed booleans to bindIsVisible. The two click callbacks
 * are attached on a full rebind and dispatch on their source id to the current view model.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.selteza.bitclout.R;
import com.selteza.bitclout.adapters.BindingAdaptersKt;
import com.selteza.bitclout.features.login.LoginViewModel;

/**
 * Binds the login screen to LoginViewModel: the login button calls onLoginClick(), the close
 * button shows while showCloseButton is true and calls onCancelClick(), and the error text
 * shows while showError is true. LoginFragment itself swaps the button for the webview.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.selteza.bitclout.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the login button (tagged and with an id), 2 the close button, 3 the error
        // text; the webview has only an id and takes 4.
        sViewsWithIds.put(R.id.webview, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, login button, close button, error text and webview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each watched LiveData: showCloseButton is 0 and showError is
        // 1.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (com.selteza.bitclout.utilities.IdentityWebview) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.loginButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on to tell the login
        // button from the close button.
        mCallback49 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; the 0xd and 0xe masks in executeBindings both
                // include it, so every value is re-read.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than 12 and leaves mViewModel unchanged.
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((com.selteza.bitclout.features.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selteza.bitclout.features.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids match the registration slots used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCloseButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowCloseButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowCloseButton, int fieldId) {
        // Only a whole-object change marks the flag; any other field id returns false and causes
        // no rebind.
        if (fieldId == com.selteza.bitclout.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowError, int fieldId) {
        if (fieldId == com.selteza.bitclout.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed in one locked step, so a change raised mid-pass sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both blocks below use the same view model even if it is
        // replaced mid-pass.
        LoginViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelShowCloseButton = null;
        Boolean viewModelShowCloseButtonGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowCloseButtonGetValue = false;
        MutableLiveData<Boolean> viewModelShowError = null;
        Boolean viewModelShowErrorGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, meaning the close-button LiveData, the view model or a full
            // rebind. For example, a showError change sets only 0x2; 0x2 & 0xd is 0, so this block
            // is skipped and the close button keeps its state.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCloseButton
                        viewModelShowCloseButton = viewModel.getShowCloseButton();
                    }
                    // Registering slot 0 with the current LiveData, or with null when there is no
                    // view model, routes later changes to onFieldChange case 0. The observation is
                    // lifecycle-bound, so it needs a lifecycle owner set on the binding.
                    updateLiveDataRegistration(0, viewModelShowCloseButton);


                    if (viewModelShowCloseButton != null) {
                        // read viewModel.showCloseButton.getValue()
                        viewModelShowCloseButtonGetValue = viewModelShowCloseButton.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCloseButton.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowCloseButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCloseButtonGetValue);
            }
            // 0xe is 0x2 | 0x4 | 0x8, meaning the error LiveData, the view model or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.getShowError();
                    }
                    // Slot 1 tracks showError the same way slot 0 tracks the close-button flag.
                    updateLiveDataRegistration(1, viewModelShowError);


                    if (viewModelShowError != null) {
                        // read viewModel.showError.getValue()
                        viewModelShowErrorGetValue = viewModelShowError.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showError.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowErrorGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind; both callbacks read mViewModel at tap time.
            this.loginButton.setOnClickListener(mCallback31);
            this.mboundView2.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This runs under the same mask as the read above, so the boolean is passed on only
            // when it was computed in this pass; otherwise the default false would reach the view.
            BindingAdaptersKt.bindIsVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelShowCloseButtonGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdaptersKt.bindIsVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelShowErrorGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the login button and 2 is the close button; with no view model set, a tap
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLoginClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                LoginViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClick();
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showCloseButton
        flag 1 (0x2L): viewModel.showError
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
