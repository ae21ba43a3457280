/*
 * Implements the general notification row, where each bound value has its own dirty bit. Setting
 * the avatar URL or the body stores the value, raises its bit and schedules a rebind.
 * executeBindings then takes and clears the bits under a lock and writes only the views whose
 * bits, or the full-refresh bit 0x8, are set. The constructor maps five views, keeps the body text
 * view privately as mboundView2 and triggers a first full refresh. mDirtyFlags is shared between
 * the setters and executeBindings, and each later write to it holds the instance lock.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selteza.bitclout.R;

public class ListItemNotificationGeneralBindingImpl extends ListItemNotificationGeneralBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // icon_notification and notificationDot are found by id, at indexes 3 and 4. They receive
        // no bound values, so no tag is cleared on them.
        sViewsWithIds.put(R.id.icon_notification, 3);
        sViewsWithIds.put(R.id.notificationDot, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemNotificationGeneralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: indexes 0 to 2 are tagged views, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemNotificationGeneralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The body text view has no public field, so only executeBindings here writes to it.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.notificationAvatar.setTag(null);
        this.notificationLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "null" bit. It lies inside both masks that executeBindings tests, 0xc
                // and 0x9, so the first pass fills both the text and the avatar.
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
        boolean variableSet = true;
        // The variable ids are 2 for avatarUrl, 7 for isUnread and 9 for notificationBody. Any
        // other id returns false.
        if (2 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setIsUnread((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setNotificationBody((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvatarUrl(@Nullable java.lang.String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            // Bit 0x1 belongs to avatarUrl, so only the avatar write follows from this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setIsUnread(@Nullable java.lang.Boolean IsUnread) {
        this.mIsUnread = IsUnread;
    }
    public void setNotificationBody(@Nullable java.lang.String NotificationBody) {
        this.mNotificationBody = NotificationBody;
        synchronized(this) {
            // Bit 0x4 belongs to notificationBody. For example, if only this setter ran, the flags
            // are 0x4: 0x4 & 0xc is nonzero and 0x4 & 0x9 is zero, so only the text is rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means that a setter arriving during the pass
            // raises its bit again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = mAvatarUrl;
        java.lang.String notificationBody = mNotificationBody;

        // 0xc is the body bit 0x4 plus the full-refresh bit 0x8. An avatar-only change, 0x1, skips
        // this text write.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, notificationBody);
        }
        // 0x9 is the avatar bit 0x1 plus 0x8. avatar_blank is resolved on each such pass and
        // passed to bindSrcUrl with the URL.
        if ((dirtyFlags & 0x9L) != 0) {

            com.selteza.bitclout.adapters.BindingAdaptersKt.bindSrcUrl(this.notificationAvatar, avatarUrl, 12, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.notificationAvatar.getContext(), R.drawable.avatar_blank), null, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatarUrl
        flag 1 (0x2L): isUnread
        flag 2 (0x4L): notificationBody
        flag 3 (0x8L): null
        flag mapping end*/
}
