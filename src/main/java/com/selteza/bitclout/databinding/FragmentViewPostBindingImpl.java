/*
 * Binds fragment_view_post to a ViewPostViewModel in two ways: the avatar image follows the
 * model's avatarUrl LiveData, and a click on the reply bar calls onReplyClick. The constructor
 * reads a five-slot array from mapBindings and tells the base class there is one observed field.
 * executeBindings registers the current avatarUrl in that slot, so each change comes back through
 * onFieldChange, sets bit 0x1 and schedules another pass. Three dirty bits (avatarUrl, viewModel,
 * full rebind) are set under the object lock and are copied and cleared together at the start of
 * executeBindings. The reply listener is attached on full rebinds and reads mViewModel only at tap
 * time.
 */
package com.selteza.bitclout.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.selteza.bitclout.R;
import com.selteza.bitclout.adapters.BindingAdaptersKt;
import com.selteza.bitclout.features.post.ViewPostViewModel;

/**
 * Binds the reply bar below the post: the own avatar from ViewPostViewModel.avatarUrl and a
 * tap that calls onReplyClick().
 */
public class FragmentViewPostBindingImpl extends FragmentViewPostBinding implements com.selteza.bitclout.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are the root, the reply bar and the avatar image, found by binding tag;
        // these ids take slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.view_post_recycler, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The avatar inside the reply bar has no id entry, so only this class holds it.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public FragmentViewPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentViewPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observable slot, used for avatarUrl and matching case 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // The reply bar is a public base field but is also bound, so its lookup tag is cleared
        // here like the private views.
        this.replyBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass after all fields exist; that pass loads the avatar and attaches
        // the reply listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x4; executeBindings still reloads the avatar,
                // because its 0x7 mask includes this bit.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 12 is the id of the viewModel variable
        if (12 == variableId) {
            setViewModel((com.selteza.bitclout.features.post.ViewPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selteza.bitclout.features.post.ViewPostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read avatarUrl from the new model and move the LiveData
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; only slot 0 is used.
        // LiveData in a slot is observed only while a lifecycle owner is set on the binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        // Any field id other than BR._all is ignored and returns false, so no rebind is requested.
        if (fieldId == com.selteza.bitclout.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind that handles bit 0x1.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one model even if setViewModel runs
        // meanwhile.
        ViewPostViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelAvatarUrl = null;
        String viewModelAvatarUrlGetValue = null;

        // 0x7 covers an avatarUrl change (0x1), a new view model (0x2) and a full rebind (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model avatarUrl stays null; registering null drops any earlier
                // observer, and the image falls back to the blank avatar.
                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                }
                // Slot 0 matches case 0 in onFieldChange.
                updateLiveDataRegistration(0, viewModelAvatarUrl);

                // getValue is null until the LiveData has a value, and bindSrcUrl then receives a
                // null url.
                if (viewModelAvatarUrl != null) {
                    // read viewModel.avatarUrl.getValue()
                    viewModelAvatarUrlGetValue = viewModelAvatarUrl.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only on a full rebind; the callback looks up mViewModel when tapped, so replacing
            // the model does not require a new listener.
            this.replyBar.setOnClickListener(mCallback23);
        }
        // Each dirty case reloads the image; for example a new avatarUrl value sets only 0x1,
        // which passes this mask and rebinds the image with the new url.
        if ((dirtyFlags & 0x7L) != 0) {

            // Until the own avatar arrives the blank avatar is shown.
            BindingAdaptersKt.bindSrcUrl(this.mboundView2, viewModelAvatarUrlGetValue, 18, AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.avatar_blank), (Drawable) null, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ViewPostViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A tap before setViewModel does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Uses the local copy, so the check and the call see the same model.
        if (viewModelJavaLangObjectNull) {


            // sourceId and the view are ignored; this binding has only callback 1.
            viewModel.onReplyClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.avatarUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
