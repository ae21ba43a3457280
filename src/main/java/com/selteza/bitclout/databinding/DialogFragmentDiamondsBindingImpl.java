/*
 * Binds the diamonds dialog to its view model: it shows a body text built from the post sender's
 * name and the user's own name, puts a price and a plain or highlighted icon on each of six give
 * views, and sends clicks back to the model. setViewModel sets bit 0x1 and invalidateAll sets bit
 * 0x2, and executeBindings snapshots and clears those bits under the lock to decide what to
 * recompute. Seven OnClickListener objects call _internalCallbackOnClick with their own source id.
 * Values inside the model are not observed, so the dialog refreshes only when setViewModel or
 * invalidateAll runs again.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selteza.bitclout.R;
import com.selteza.bitclout.adapters.BindingAdaptersKt;
import com.selteza.bitclout.data.models.Post;
import com.selteza.bitclout.data.models.User;
import com.selteza.bitclout.features.diamonds.DiamondsDialogViewModel;
import com.selteza.bitclout.features.diamonds.DiamondsDialogViewModelKt;
import com.selteza.bitclout.generated.callback.OnClickListener;

import java.util.List;

public class DialogFragmentDiamondsBindingImpl extends DialogFragmentDiamondsBinding implements com.selteza.bitclout.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the title, which has an id but nothing bound to it, is
        // found by id into slot 9, and the other nine views are found through their tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_title_diamonds, 9);
    }
    private final OnClickListener mCallback35;
    private final OnClickListener mCallback36;
    private final OnClickListener mCallback32;
    private final OnClickListener mCallback37;
    private final OnClickListener mCallback33;
    private final OnClickListener mCallback38;
    private final OnClickListener mCallback34;

    public DialogFragmentDiamondsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 8 hold the tagged views and 9 holds the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogFragmentDiamondsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false; the give views do not come in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.selteza.bitclout.ui.ProgressConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find these views; the title is not tagged, so
        // it is left out.
        this.buttonClose.setTag(null);
        this.diamondsDialogProgressLayout.setTag(null);
        this.textBodyDiamonds.setTag(null);
        this.textGiveDiamonds1.setTag(null);
        this.textGiveDiamonds2.setTag(null);
        this.textGiveDiamonds3.setTag(null);
        this.textGiveDiamonds4.setTag(null);
        this.textGiveDiamonds5.setTag(null);
        this.textGiveDiamonds6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 4);
        // Each listener carries a source id from 1 to 7 that _internalCallbackOnClick switches on;
        // the number in a field's name is not that id, since mCallback32 carries 1.
        mCallback36 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 5);
        mCallback32 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 6);
        mCallback33 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 7);
        mCallback34 = new com.selteza.bitclout.generated.callback.OnClickListener(this, 3);
        // Runs after the listeners exist, because the first executeBindings attaches them when it
        // sees bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x2 alone, and the 0x3 mask in executeBindings includes
                // that bit, so one full invalidate both attaches the listeners and recomputes
                // every value.
                mDirtyFlags = 0x2L;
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
        // 12 is the id routed to setViewModel; other ids return false and change nothing.
        if (12 == variableId) {
            setViewModel((com.selteza.bitclout.features.diamonds.DiamondsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selteza.bitclout.features.diamonds.DiamondsDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Marks only the view model bit, so the next pass recomputes texts and icons but leaves
        // the listeners, which never change, as they are.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 12 before the rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are registered, so nothing can report a field change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setViewModel call during binding sets
        // new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one model even if setViewModel
        // replaces it meanwhile.
        DiamondsDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelOwnUsername = null;
        int viewModelDiamondLevelBestowed = 0;
        List<Float> viewModelDiamondLevels = null;
        Post viewModelPost = null;
        User postSender = null;
        java.lang.String postSenderUserName = null;
        java.lang.String textBodyDiamondsString = null;
        boolean viewModelDiamondLevelBestowedGt0 = false;
        boolean viewModelDiamondLevelBestowedGt1 = false;
        boolean viewModelDiamondLevelBestowedGt2 = false;
        boolean viewModelDiamondLevelBestowedGt3 = false;
        boolean viewModelDiamondLevelBestowedGt4 = false;
        boolean viewModelDiamondLevelBestowedGt5 = false;
        float viewModelDiamondLevels0 = 0f;
        float viewModelDiamondLevels1 = 0f;
        float viewModelDiamondLevels2 = 0f;
        float viewModelDiamondLevels3 = 0f;
        float viewModelDiamondLevels4 = 0f;
        float viewModelDiamondLevels5 = 0f;

        // Recomputed on a model change or a full invalidate; with a null model every value keeps
        // its default, so prices show 0, no diamond is highlighted, and the body format gets null
        // for both names.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.ownUsername
                viewModelOwnUsername = viewModel.getOwnUsername();
                // read viewModel.diamondLevelBestowed
                viewModelDiamondLevelBestowed = viewModel.getDiamondLevelBestowed();
                // read viewModel.diamondLevels
                viewModelDiamondLevels = viewModel.getDiamondLevels();
                // read viewModel.post
                viewModelPost = viewModel.getPost();
            }

            // a diamond is highlighted once the bestowed level reaches it
            viewModelDiamondLevelBestowedGt0 = (viewModelDiamondLevelBestowed) > (0);
            // Example: a bestowed level of 3 makes the flags for diamonds 1 to 3 true and 4 to 6
            // false, and a level of 0 or below highlights none.
            viewModelDiamondLevelBestowedGt1 = (viewModelDiamondLevelBestowed) > (1);
            viewModelDiamondLevelBestowedGt2 = (viewModelDiamondLevelBestowed) > (2);
            viewModelDiamondLevelBestowedGt3 = (viewModelDiamondLevelBestowed) > (3);
            viewModelDiamondLevelBestowedGt4 = (viewModelDiamondLevelBestowed) > (4);
            viewModelDiamondLevelBestowedGt5 = (viewModelDiamondLevelBestowed) > (5);

            // A null list leaves all six prices at 0f, and a list of four prices fills diamonds 1
            // to 4 while 5 and 6 stay at 0.
            if (viewModelDiamondLevels != null) {
                // read getFromList(viewModel.diamondLevels, n); missing entries unbox to 0
                viewModelDiamondLevels0 = ViewDataBinding.safeUnbox(getFromList(viewModelDiamondLevels, 0));
                viewModelDiamondLevels1 = ViewDataBinding.safeUnbox(getFromList(viewModelDiamondLevels, 1));
                viewModelDiamondLevels2 = ViewDataBinding.safeUnbox(getFromList(viewModelDiamondLevels, 2));
                viewModelDiamondLevels3 = ViewDataBinding.safeUnbox(getFromList(viewModelDiamondLevels, 3));
                viewModelDiamondLevels4 = ViewDataBinding.safeUnbox(getFromList(viewModelDiamondLevels, 4));
                viewModelDiamondLevels5 = ViewDataBinding.safeUnbox(getFromList(viewModelDiamondLevels, 5));
            }

            // read viewModel.post.sender
            postSender = ((viewModelPost != null) ? (viewModelPost.getSender()) : (null));
            // read viewModel.post.sender.userName
            postSenderUserName = ((postSender != null) ? (postSender.getUserName()) : (null));
            // The sender's name is the first format argument and the user's own name the second;
            // either is null when the model, post or sender is missing.
            textBodyDiamondsString = textBodyDiamonds.getResources().getString(R.string.diamond_dialog_body, postSenderUserName, viewModelOwnUsername);
        }
        // The listeners depend on nothing in the model, so they are attached only on the
        // invalidateAll bit and not on every model change.
        if ((dirtyFlags & 0x2L) != 0) {
            // The ids are crossed but each view still reaches its own level: textGiveDiamonds2
            // gets mCallback34, source id 3, which calls onDiamondLevelClick(2), and the close
            // button gets id 7, which calls onCloseClick.
            this.buttonClose.setOnClickListener(mCallback38);
            this.textGiveDiamonds1.setOnClickListener(mCallback32);
            this.textGiveDiamonds2.setOnClickListener(mCallback34);
            this.textGiveDiamonds3.setOnClickListener(mCallback36);
            this.textGiveDiamonds4.setOnClickListener(mCallback33);
            this.textGiveDiamonds5.setOnClickListener(mCallback35);
            this.textGiveDiamonds6.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textBodyDiamonds, textBodyDiamondsString);
            // Each give view takes its price from the list index one below its number and its icon
            // from the matching level test, so textGiveDiamonds1 pairs index 0 with the test level
            // > 0.
            DiamondsDialogViewModelKt.bindDiamondPrice(this.textGiveDiamonds1, viewModelDiamondLevels0);
            BindingAdaptersKt.bindConditionalStartDrawable(this.textGiveDiamonds1, viewModelDiamondLevelBestowedGt0, R.drawable.ic_give_diamond_highlight, R.drawable.ic_give_diamond);
            DiamondsDialogViewModelKt.bindDiamondPrice(this.textGiveDiamonds2, viewModelDiamondLevels1);
            BindingAdaptersKt.bindConditionalStartDrawable(this.textGiveDiamonds2, viewModelDiamondLevelBestowedGt1, R.drawable.ic_give_diamond_highlight, R.drawable.ic_give_diamond);
            DiamondsDialogViewModelKt.bindDiamondPrice(this.textGiveDiamonds3, viewModelDiamondLevels2);
            BindingAdaptersKt.bindConditionalStartDrawable(this.textGiveDiamonds3, viewModelDiamondLevelBestowedGt2, R.drawable.ic_give_diamond_highlight, R.drawable.ic_give_diamond);
            DiamondsDialogViewModelKt.bindDiamondPrice(this.textGiveDiamonds4, viewModelDiamondLevels3);
            BindingAdaptersKt.bindConditionalStartDrawable(this.textGiveDiamonds4, viewModelDiamondLevelBestowedGt3, R.drawable.ic_give_diamond_highlight, R.drawable.ic_give_diamond);
            DiamondsDialogViewModelKt.bindDiamondPrice(this.textGiveDiamonds5, viewModelDiamondLevels4);
            BindingAdaptersKt.bindConditionalStartDrawable(this.textGiveDiamonds5, viewModelDiamondLevelBestowedGt4, R.drawable.ic_give_diamond_highlight, R.drawable.ic_give_diamond);
            DiamondsDialogViewModelKt.bindDiamondPrice(this.textGiveDiamonds6, viewModelDiamondLevels5);
            BindingAdaptersKt.bindConditionalStartDrawable(this.textGiveDiamonds6, viewModelDiamondLevelBestowedGt5, R.drawable.ic_give_diamond_highlight, R.drawable.ic_give_diamond);
        }
    }

    /**
     * Entry point for all seven listeners: sourceId picks the action, and a null view model turns
     * every click into a no-op. Traced through executeBindings, textGiveDiamondsN calls
     * onDiamondLevelClick(N) for each N from 1 to 6, even though the source ids run in a different
     * order.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.selteza.bitclout.features.diamonds.DiamondsDialogViewModel viewModel = mViewModel;

        // An id outside 1 to 7 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDiamondLevelClick(1);
                }
                break;
            }
            // Source id 2 is mCallback33, attached to textGiveDiamonds4, hence level 4.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDiamondLevelClick(4);
                }
                break;
            }
            // Source id 3 is mCallback34, attached to textGiveDiamonds2, hence level 2.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDiamondLevelClick(2);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDiamondLevelClick(5);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDiamondLevelClick(3);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDiamondLevelClick(6);
                }
                break;
            }
            // Source id 7 is mCallback38 on buttonClose; closing the dialog is left to the view
            // model.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
