/*
 * Connects fragment_dm_chat to a DMChatViewModel by observing three of its LiveData fields and
 * writing them onto the send button and the sending spinner, while one click callback forwards
 * taps to onClickSend. Changes come in through onFieldChange or setViewModel, which set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and re-reads only the fields whose masks they hit. Each read re-registers the LiveData in
 * its local slot, so replacing the view model moves observation to the new object's fields, and
 * the click listener is attached only on a full rebind.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.selteza.bitclout.R;
import com.selteza.bitclout.adapters.BindingAdaptersKt;
import com.selteza.bitclout.features.dms.chat.DMChatViewModel;

/**
 * Binds the send button of the chat to DMChatViewModel: its visibility and enabled state
 * follow sendButtonVisibility and sendButtonEnabled, the spinner in its place follows
 * sendingInProgress, and a tap calls onClickSend().
 */
public class FragmentDmChatBindingImpl extends FragmentDmChatBinding implements com.selteza.bitclout.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the send button and 2 the sending spinner; the ids take 3 to 5.
        sViewsWithIds.put(R.id.message_list, 3);
        sViewsWithIds.put(R.id.empty_state_group, 4);
        sViewsWithIds.put(R.id.new_message_box, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The send button: its enabled state, visibility and click listener are all set in
     * executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * The spinner shown in the send button's place, driven by sendingInProgress through
     * bindIsVisible.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    /**
     * mapBindings fills a 6-entry array, one entry per slot 0 to 5, which the private constructor
     * casts by index.
     */
    public FragmentDmChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDmChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local field slots: 0 for sendButtonEnabled, 1 for sendButtonVisibility and 2 for
        // sendingInProgress, matching the updateLiveDataRegistration calls and the onFieldChange
        // cases.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.EditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first pass reads every field and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because each read mask (0x19, 0x1a and 0x1c) includes it,
                // so all three fields are read again.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any
            // setViewModel call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            // A value of the wrong type for id 12 fails this cast with a ClassCastException.
            setViewModel((com.selteza.bitclout.features.dms.chat.DMChatViewModel) variable);
        }
        else {
            // Any other id is refused with false, so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selteza.bitclout.features.dms.chat.DMChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every read mask, so a new view model reruns all three LiveData reads and
            // registrations, but not the listener setup.
            mDirtyFlags |= 0x8L;
        }
        // Announces that property 12, the view model, changed, before the rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any slot outside 0 to 2
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSendButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSendButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSendingInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSendButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSendButtonEnabled, int fieldId) {
        // Only a BR._all report sets the bit and returns true, which makes the base class schedule
        // a rebind; other field ids are ignored.
        if (fieldId == com.selteza.bitclout.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSendButtonVisibility, int fieldId) {
        if (fieldId == com.selteza.bitclout.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendingInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSendingInProgress, int fieldId) {
        if (fieldId == com.selteza.bitclout.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so all three blocks work from the same object even if
        // setViewModel runs meanwhile.
        DMChatViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelSendButtonEnabled = null;
        Boolean viewModelSendButtonEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSendButtonEnabledGetValue = false;
        MutableLiveData<Integer> viewModelSendButtonVisibility = null;
        Integer viewModelSendButtonVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSendButtonVisibilityGetValue = 0;
        MutableLiveData<Boolean> viewModelSendingInProgress = null;
        Boolean viewModelSendingInProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSendingInProgressGetValue = false;

        // Worked case: only sendButtonVisibility changed, so dirtyFlags is 0x2; the mask 0x1a
        // matches but 0x19 and 0x1c do not, so only visibility is read and only bindVisibility
        // runs below.
        if ((dirtyFlags & 0x1fL) != 0) {


            // A null value unboxes to false, so the send button starts disabled until text is
            // typed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendButtonEnabled
                        viewModelSendButtonEnabled = viewModel.getSendButtonEnabled();
                    }
                    // Keeps slot 0 pointed at the current view model's sendButtonEnabled (or null
                    // when there is none), so its later changes arrive as onFieldChange(0, ...).
                    updateLiveDataRegistration(0, viewModelSendButtonEnabled);


                    if (viewModelSendButtonEnabled != null) {
                        // read viewModel.sendButtonEnabled.getValue()
                        viewModelSendButtonEnabledGetValue = viewModelSendButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sendButtonEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSendButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendButtonEnabledGetValue);
            }
            // A null value unboxes to 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendButtonVisibility
                        viewModelSendButtonVisibility = viewModel.getSendButtonVisibility();
                    }
                    // Slot 1 follows sendButtonVisibility in the same way.
                    updateLiveDataRegistration(1, viewModelSendButtonVisibility);


                    if (viewModelSendButtonVisibility != null) {
                        // read viewModel.sendButtonVisibility.getValue()
                        viewModelSendButtonVisibilityGetValue = viewModelSendButtonVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sendButtonVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSendButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendButtonVisibilityGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendingInProgress
                        viewModelSendingInProgress = viewModel.getSendingInProgress();
                    }
                    // Slot 2 follows sendingInProgress, so a change to it sets 0x4 and redoes only
                    // this block and the spinner.
                    updateLiveDataRegistration(2, viewModelSendingInProgress);


                    if (viewModelSendingInProgress != null) {
                        // read viewModel.sendingInProgress.getValue()
                        viewModelSendingInProgressGetValue = viewModelSendingInProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sendingInProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSendingInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendingInProgressGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSendButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full rebind. The callback looks up mViewModel when the button is
            // tapped, so a new view model needs no new listener.
            this.mboundView1.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdaptersKt.bindVisibility(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelSendButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // bindIsVisible gets the spinner and the unboxed sendingInProgress, which is false
            // when the value or the view model is null.
            BindingAdaptersKt.bindIsVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelSendingInProgressGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        DMChatViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A tap before setViewModel does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked, because mCallback30, built with id 1, is the only callback this
        // binding has.
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickSend();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sendButtonEnabled
        flag 1 (0x2L): viewModel.sendButtonVisibility
        flag 2 (0x4L): viewModel.sendingInProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
