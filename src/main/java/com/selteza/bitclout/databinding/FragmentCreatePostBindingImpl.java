/*
 * Keeps the create-post views in sync with CreatePostViewModel through a bit mask of pending
 * changes and a single binding pass. Each of eight LiveData slots observed in the model sets its
 * own bit through onFieldChange; replacing the model sets 0x100, and a full invalidate sets 0x200.
 * executeBindings takes the mask, re-reads and re-registers only the LiveData whose bits are set,
 * then updates only the views that depend on them. Edits in the post text box flow back into
 * postText through an inverse listener. Six click listeners send clicks through
 * _internalCallbackOnClick to the matching model method, and the model is read at the moment of
 * each click.
 */
package com.selteza.bitclout.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.selteza.bitclout.R;
import com.selteza.bitclout.adapters.BindingAdaptersKt;
import com.selteza.bitclout.data.models.AttachableImage;
import com.selteza.bitclout.features.createpost.CreatePostViewModel;
import com.selteza.bitclout.generated.callback.OnClickListener;
import com.selteza.bitclout.ui.GifEnabledEditText;

/**
 * Also acts as the receiver for the OnClickListener wrappers, which pass a numeric source id back
 * to this object.
 */
public class FragmentCreatePostBindingImpl extends FragmentCreatePostBinding implements OnClickListener.Listener {

    /**
     * Stays null because the layout includes no other bound layouts; hasPendingBindings therefore
     * only checks this binding's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions sit at fixed slots 16 to 18 of the
        // bindings array, after the bound views in slots 0 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_post_container, 16);
        sViewsWithIds.put(R.id.media_instructions, 17);
        sViewsWithIds.put(R.id.textedit_media, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mboundView10 and mboundView13 take clicks that remove the image or the media. Their
     * visibility follows whether an image or media is attached.
     */
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final TextView mboundView14;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Each wrapper carries a source id from 1 to 6, which _internalCallbackOnClick uses to pick
     * the model method to call.
     */
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback26;
    // Inverse Binding Event Handlers
        private InverseBindingListener texteditPostandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into viewmodel.postText
                String callbackArg_0 = TextViewBindingAdapter.getTextString(texteditPost);
                // The model is read when the edit happens, not when the listener is created, so
                // the edit goes to whichever model is bound at that moment. If there is no model
                // or postText is null, the edit is dropped.
                CreatePostViewModel viewmodel = mViewmodel;

                if (viewmodel != null) {
                    MutableLiveData<String> viewmodelPostText = viewmodel.getPostText();

                    if (viewmodelPostText != null) {
                        // setValue runs the postText observer, which sets bit 0x10 and leads to a
                        // rebind that writes the same text back into texteditPost.
                        // TextViewBindingAdapter.setText leaves the view alone when the text is
                        // unchanged, which stops a feedback loop.
                        viewmodelPostText.setValue(callbackArg_0);
                    }
                }
            }
        };

    public FragmentCreatePostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 19-slot array, indices 0 to 18, that the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCreatePostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots, 0 to 7, that onFieldChange handles. The array indices
        // here must match the layout order, for example bindings[8] is the post edit box and
        // bindings[12] is the WebView.
        super(bindingComponent, root, 8
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (Group) bindings[15]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (CardView) bindings[16]
            , (TextView) bindings[17]
            , (CardView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (EditText) bindings[18]
            , (GifEnabledEditText) bindings[8]
            , (WebView) bindings[12]
            );
        // mapBindings found the bound views by their tags, so the tags are cleared once the views
        // are captured.
        this.addImage.setTag(null);
        this.addMedia.setTag(null);
        this.addMediaGroup.setTag(null);
        this.buttonClose.setTag(null);
        this.buttonPost.setTag(null);
        this.imageAvatar.setTag(null);
        this.imagePost.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mediaPostContainer.setTag(null);
        this.textCharLimit.setTag(null);
        this.textReplyingTo.setTag(null);
        this.texteditPost.setTag(null);
        this.videoPreviewWebview.setTag(null);
        // Links the root view to this binding so that later bind or lookup calls on the root find
        // it.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 4);
        // Source ids map as follows: 1 close, 2 post, 3 add image, 4 add media link, 5 remove
        // image, 6 remove media; the setOnClickListener calls in executeBindings attach them to
        // the matching views.
        mCallback28 = new OnClickListener(this, 5);
        mCallback24 = new OnClickListener(this, 1);
        mCallback25 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 6);
        mCallback26 = new OnClickListener(this, 3);
        // Called last so the first binding pass sees every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because every update mask in
                // executeBindings includes 0x200. This also replaces the all-ones starting value
                // of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed. The flags are read under the same
            // lock that executeBindings uses to clear them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the one this class maps to setViewmodel, and the same id is passed to
        // notifyPropertyChanged. Any other id is ignored and reported as not set by returning
        // false.
        if (13 == variableId) {
            setViewmodel((CreatePostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable CreatePostViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Every LiveData read block in executeBindings includes 0x100, so a new model re-reads
            // and re-registers all eight slots. The click listeners and the text watcher are only
            // attached under 0x200, and they do not need re-attaching because they read mViewmodel
            // when they fire.
            mDirtyFlags |= 0x100L;
        }
        // Tells property observers of this binding that the viewmodel property changed. The rebind
        // itself is requested on the next line.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration. For example, a postText change arrives as slot 4 and sets
        // 0x10, so the next pass runs only the blocks masked 0x310. Unknown slots return false and
        // request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPostButtonEnabled((MediatorLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelReplyingToUserName((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelShowAddMedia((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelUserAvatarUrl((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewmodelPostText((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewmodelMedia((MutableLiveData<Uri>) object, fieldId);
            case 6 :
                return onChangeViewmodelImage((MutableLiveData<AttachableImage>) object, fieldId);
            case 7 :
                return onChangeViewmodelShowMediaError((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPostButtonEnabled(MediatorLiveData<Boolean> ViewmodelPostButtonEnabled, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Returning true tells the superclass to
        // schedule a rebind, and the same pattern repeats for all eight slots.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelReplyingToUserName(MutableLiveData<String> ViewmodelReplyingToUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowAddMedia(MutableLiveData<Boolean> ViewmodelShowAddMedia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUserAvatarUrl(MutableLiveData<String> ViewmodelUserAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPostText(MutableLiveData<String> ViewmodelPostText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMedia(MutableLiveData<Uri> ViewmodelMedia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelImage(MutableLiveData<AttachableImage> ViewmodelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowMediaError(MutableLiveData<Boolean> ViewmodelShowMediaError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreatePostViewModel viewmodel = mViewmodel;
        boolean viewmodelPostButtonEnabledGetValue = false;
        boolean viewmodelShowAddMediaGetValueJavaLangObjectNull = false;
        String viewmodelPostTextGetValue = null;
        String viewmodelPostIdText = null;
        boolean viewmodelImageJavaLangObjectNull = false;
        boolean viewmodelShowMediaErrorGetValueJavaLangObjectNull = false;
        String viewmodelImageGetValueUri = null;
        boolean viewmodelMediaGetValueJavaLangObjectNull = false;
        boolean viewmodelImageGetValueJavaLangObjectNull = false;
        Boolean viewmodelShowMediaErrorGetValue = null;
        Boolean viewmodelShowAddMediaGetValue = null;
        String viewmodelUserAvatarUrlGetValue = null;
        String viewmodelReplyingToText = null;
        boolean viewmodelReplyingToUserNameJavaLangObjectNull = false;
        boolean viewmodelPostTextGetValueJavaLangStringLength0 = false;
        String viewmodelMediaGetValueToString = null;

        // 0x3ff covers bits 0x1 to 0x200. Each inner mask is one LiveData bit plus 0x300, so a
        // block runs when its value changed, when the model was replaced, or after a full
        // invalidate.
        if ((dirtyFlags & 0x3ffL) != 0) {

                if ((dirtyFlags & 0x301L) != 0) {
                        MediatorLiveData<Boolean> viewmodelPostButtonEnabled = null;
                        if (viewmodel != null) {
                            // read viewmodel.postButtonEnabled
                            viewmodelPostButtonEnabled = viewmodel.getPostButtonEnabled();
                        }
                        // Registering observes the new LiveData and drops any earlier one in slot
                        // 0. Passing null when there is no model simply stops observing that slot.
                        updateLiveDataRegistration(0, viewmodelPostButtonEnabled);

                        // safeUnbox turns a missing LiveData or a null value into false, so the
                        // post button ends up disabled in those cases.
                        viewmodelPostButtonEnabledGetValue = ViewDataBinding.safeUnbox(viewmodelPostButtonEnabled != null ? viewmodelPostButtonEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        MutableLiveData<String> viewmodelReplyingToUserName = null;
                        if (viewmodel != null) {
                            // read viewmodel.replyingToUserName
                            viewmodelReplyingToUserName = viewmodel.getReplyingToUserName();
                        }
                        updateLiveDataRegistration(1, viewmodelReplyingToUserName);

                        String viewmodelReplyingToUserNameGetValue = viewmodelReplyingToUserName != null ? viewmodelReplyingToUserName.getValue() : null;
                        viewmodelReplyingToUserNameJavaLangObjectNull = ((viewmodelReplyingToUserNameGetValue) != (null));
                        // The label is formatted even when the name is null, but the block at 592
                        // hides textReplyingTo in that case.
                        viewmodelReplyingToText = this.textReplyingTo.getResources().getString(R.string.replying_to, viewmodelReplyingToUserNameGetValue);
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        MutableLiveData<Boolean> viewmodelShowAddMedia = null;
                        if (viewmodel != null) {
                            // read viewmodel.showAddMedia
                            viewmodelShowAddMedia = viewmodel.getShowAddMedia();
                        }
                        updateLiveDataRegistration(2, viewmodelShowAddMedia);

                        viewmodelShowAddMediaGetValue = viewmodelShowAddMedia != null ? viewmodelShowAddMedia.getValue() : null;
                        // The null check comes first so that the unboxing at 550 never runs on a
                        // null Boolean.
                        viewmodelShowAddMediaGetValueJavaLangObjectNull = ((viewmodelShowAddMediaGetValue) == (null));
                        if(viewmodelShowAddMediaGetValueJavaLangObjectNull) {
                                // These branch bits are set only on the local copy of the flags,
                                // never on mDirtyFlags, so they do not trigger another pass.
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        MutableLiveData<String> viewmodelUserAvatarUrl = null;
                        if (viewmodel != null) {
                            // read viewmodel.userAvatarUrl
                            viewmodelUserAvatarUrl = viewmodel.getUserAvatarUrl();
                        }
                        updateLiveDataRegistration(3, viewmodelUserAvatarUrl);

                        viewmodelUserAvatarUrlGetValue = viewmodelUserAvatarUrl != null ? viewmodelUserAvatarUrl.getValue() : null;
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        MutableLiveData<String> viewmodelPostText = null;
                        if (viewmodel != null) {
                            // read viewmodel.postText
                            viewmodelPostText = viewmodel.getPostText();
                        }
                        updateLiveDataRegistration(4, viewmodelPostText);

                        viewmodelPostTextGetValue = viewmodelPostText != null ? viewmodelPostText.getValue() : null;
                        // A null text counts as length 0. The character counter is shown only once
                        // at least one character has been typed.
                        viewmodelPostTextGetValueJavaLangStringLength0 = ((viewmodelPostTextGetValue != null ? viewmodelPostTextGetValue.length() : 0) > 0);
                }
                if ((dirtyFlags & 0x300L) != 0) {
                        // a post id means this is a reply
                        boolean viewmodelPostIdJavaLangObjectNull = ((viewmodel != null ? viewmodel.getPostId() : null) != (null));
                        if(viewmodelPostIdJavaLangObjectNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                        viewmodelPostIdText = this.buttonPost.getResources().getString(viewmodelPostIdJavaLangObjectNull ? R.string.reply : R.string.post);
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        MutableLiveData<Uri> viewmodelMedia = null;
                        if (viewmodel != null) {
                            // read viewmodel.media
                            viewmodelMedia = viewmodel.getMedia();
                        }
                        updateLiveDataRegistration(5, viewmodelMedia);

                        Uri viewmodelMediaGetValue = viewmodelMedia != null ? viewmodelMedia.getValue() : null;
                        // The string form of the Uri goes to loadUrl at 582. When the media is
                        // cleared, null is passed.
                        viewmodelMediaGetValueToString = viewmodelMediaGetValue != null ? viewmodelMediaGetValue.toString() : null;
                        viewmodelMediaGetValueJavaLangObjectNull = ((viewmodelMediaGetValue) != (null));
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        MutableLiveData<AttachableImage> viewmodelImage = null;
                        if (viewmodel != null) {
                            // read viewmodel.image
                            viewmodelImage = viewmodel.getImage();
                        }
                        updateLiveDataRegistration(6, viewmodelImage);

                        AttachableImage viewmodelImageGetValue = viewmodelImage != null ? viewmodelImage.getValue() : null;
                        // The two flags are opposites: with no image the add-image button shows,
                        // and once an image is attached the remove button mboundView10 shows
                        // instead.
                        viewmodelImageJavaLangObjectNull = ((viewmodelImageGetValue) != (null));
                        viewmodelImageGetValueJavaLangObjectNull = ((viewmodelImageGetValue) == (null));

                        Uri viewmodelImageGetValue1 = viewmodelImageGetValue != null ? viewmodelImageGetValue.getUri() : null;
                        // Becomes null both when there is no image and when the image has no Uri,
                        // so bindSrcUrl then gets a null URL.
                        viewmodelImageGetValueUri = viewmodelImageGetValue1 != null ? viewmodelImageGetValue1.toString() : null;
                }
                if ((dirtyFlags & 0x380L) != 0) {
                        MutableLiveData<Boolean> viewmodelShowMediaError = null;
                        if (viewmodel != null) {
                            // read viewmodel.showMediaError
                            viewmodelShowMediaError = viewmodel.getShowMediaError();
                        }
                        updateLiveDataRegistration(7, viewmodelShowMediaError);

                        viewmodelShowMediaErrorGetValue = viewmodelShowMediaError != null ? viewmodelShowMediaError.getValue() : null;
                        viewmodelShowMediaErrorGetValueJavaLangObjectNull = ((viewmodelShowMediaErrorGetValue) == (null));
                        if(viewmodelShowMediaErrorGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
        }

        // a missing value counts as false
        boolean safeUnboxViewmodelShowMediaErrorGetValue = ((dirtyFlags & 0x380L) != 0 && !viewmodelShowMediaErrorGetValueJavaLangObjectNull) ? viewmodelShowMediaErrorGetValue.booleanValue() : false;
        // The same mask check is made as when the value was read, so an unread Boolean is never
        // unboxed. A null value becomes false and hides addMediaGroup.
        boolean safeUnboxViewmodelShowAddMediaGetValue = ((dirtyFlags & 0x304L) != 0) ? (viewmodelShowAddMediaGetValueJavaLangObjectNull ? false : viewmodelShowAddMediaGetValue.booleanValue()) : false;

        if ((dirtyFlags & 0x340L) != 0) {
            BindingAdaptersKt.bindIsVisible(this.addImage, viewmodelImageGetValueJavaLangObjectNull);
            BindingAdaptersKt.bindSrcUrl(this.imagePost, viewmodelImageGetValueUri, (Integer) null, (Drawable) null, (Drawable) null, (Boolean) null);
            BindingAdaptersKt.bindIsVisible(this.mboundView10, viewmodelImageJavaLangObjectNull);
        }
        // Only a full invalidate attaches the listeners and the text watcher and requests focus.
        // In practice this happens once, from the constructor.
        if ((dirtyFlags & 0x200L) != 0) {
            this.addImage.setOnClickListener(mCallback26);
            this.addMedia.setOnClickListener(mCallback27);
            this.buttonClose.setOnClickListener(mCallback24);
            this.buttonPost.setOnClickListener(mCallback25);
            this.mboundView10.setOnClickListener(mCallback28);
            this.mboundView13.setOnClickListener(mCallback29);
            BindingAdaptersKt.bindRequestFocus(this.texteditPost, true);
            // Only the inverse listener is passed, so every text change in texteditPost runs
            // onChange and pushes the text to postText.
            TextViewBindingAdapter.setTextWatcher(this.texteditPost, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, texteditPostandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            BindingAdaptersKt.bindIsVisible(this.addMediaGroup, safeUnboxViewmodelShowAddMediaGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // While the model or postButtonEnabled is missing, the value stays false, so the post
            // button is disabled.
            this.buttonPost.setEnabled(viewmodelPostButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(this.buttonPost, viewmodelPostIdText);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // avatar_blank is looked up again each time the avatar URL changes, the model is
            // replaced, or a full invalidate happens.
            BindingAdaptersKt.bindSrcUrl(this.imageAvatar, viewmodelUserAvatarUrlGetValue, 18, AppCompatResources.getDrawable(this.imageAvatar.getContext(), R.drawable.avatar_blank), (Drawable) null, true);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Non-null media shows both the remove button and the preview container; null media
            // hides both.
            BindingAdaptersKt.bindIsVisible(this.mboundView13, viewmodelMediaGetValueJavaLangObjectNull);
            BindingAdaptersKt.bindIsVisible(this.mediaPostContainer, viewmodelMediaGetValueJavaLangObjectNull);
            BindingAdaptersKt.loadUrl(this.videoPreviewWebview, viewmodelMediaGetValueToString);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            BindingAdaptersKt.bindIsVisible(this.mboundView14, safeUnboxViewmodelShowMediaErrorGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            BindingAdaptersKt.bindCharacterCounter(this.textCharLimit, viewmodelPostTextGetValue);
            BindingAdaptersKt.bindIsVisible(this.textCharLimit, viewmodelPostTextGetValueJavaLangStringLength0);
            // Writing the model text into the edit box comes last in this block. Since unchanged
            // text is skipped, the cursor is not disturbed by the box's own edits coming back.
            TextViewBindingAdapter.setText(this.texteditPost, viewmodelPostTextGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            BindingAdaptersKt.bindIsVisible(this.textReplyingTo, viewmodelReplyingToUserNameJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.textReplyingTo, viewmodelReplyingToText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean viewmodelJavaLangObjectNull = false;
        // mViewmodel is read once, so each click uses a single model even if setViewmodel runs at
        // the same time. Clicks that arrive before any model is set do nothing.
        CreatePostViewModel viewmodel = mViewmodel;

        // Cases 1 to 6 match the source ids given to the OnClickListener wrappers in the
        // constructor. An unknown id matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                viewmodelJavaLangObjectNull = ((viewmodel) != (null));
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onCloseClick();
                }
                break;
            }
            case 2: {
                viewmodelJavaLangObjectNull = ((viewmodel) != (null));
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onPostClick();
                }
                break;
            }
            case 3: {
                viewmodelJavaLangObjectNull = ((viewmodel) != (null));
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onCameraButtonClick();
                }
                break;
            }
            case 4: {
                viewmodelJavaLangObjectNull = ((viewmodel) != (null));
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onLinkButtonClick();
                }
                break;
            }
            case 5: {
                viewmodelJavaLangObjectNull = ((viewmodel) != (null));
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onRemoveImageClick();
                }
                break;
            }
            case 6: {
                viewmodelJavaLangObjectNull = ((viewmodel) != (null));
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onRemoveMediaClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
