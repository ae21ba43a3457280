/*
 * Fills the comment-like row from a NotificationLikeEntity. The constructor collects the layout's
 * views into an array, hands them to the base class and schedules a first full refresh. setEntity,
 * reached directly or through setVariable, stores the entity and raises a dirty bit.
 * executeBindings later copies and clears the bits under a lock, reads the user name, avatar URL,
 * verification flag and display text, and writes them into the views. mDirtyFlags is the state
 * shared between the setters and executeBindings, and every write to it after construction happens
 * inside synchronized(this).
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selteza.bitclout.R;

public class ListItemNotificationCommentLikeBindingImpl extends ListItemNotificationCommentLikeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // icon_notification is found by its id and stored at index 5 of the bindings array. It is
        // not tagged, so the constructor never clears a tag on it.
        sViewsWithIds.put(R.id.icon_notification, 5);
    }

    public ListItemNotificationCommentLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: indexes 0 to 4 hold the tagged views, and index 5 holds the one
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemNotificationCommentLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are watched. That is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // These tags served only to find the views during mapBindings, so they are cleared once
        // the references are held.
        this.followedYou.setTag(null);
        this.notificationAvatar.setTag(null);
        this.notificationLayout.setTag(null);
        this.userName.setTag(null);
        this.verifiedTick.setTag(null);
        setRootTag(root);
        // Forces a first bind even if setEntity is never called, so the views still receive the
        // null-entity values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" bit in the mapping below. It lies inside the 0x3 mask that
                // executeBindings tests, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is this layout's id for the entity variable. Any other id returns false, which tells
        // the caller that the variable is not part of this layout.
        if (6 == variableId) {
            setEntity((com.selteza.bitclout.features.notifications.NotificationLikeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.selteza.bitclout.features.notifications.NotificationLikeEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full refresh if invalidateAll ran first.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change at once, but the views update only later, when
        // executeBindings runs.
        notifyPropertyChanged(6);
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
            // Reading and zeroing the flags under one lock matters for a setEntity that arrives
            // during a pass: its bits are set anew and trigger another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatarUrlEntityUserGetAvatarUrl = null;
        // mEntity is read once, so the whole pass works from a single entity even if it is
        // replaced midway.
        com.selteza.bitclout.features.notifications.NotificationLikeEntity entity = mEntity;
        java.lang.String entityUserGetUserName = null;
        com.selteza.bitclout.data.models.User entityUser = null;
        java.lang.String entityDisplayText = null;
        java.lang.String stringFormatLikingR0Resource = null;
        boolean entityUserIsVerified = false;

        // 0x3 is the entity bit 0x1 plus the invalidateAll bit 0x2, so either one refreshes all
        // four views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.user
                    entityUser = entity.getUser();
                    // read entity.displayText
                    entityDisplayText = entity.getDisplayText();
                }
                // If the entity or its user is null, the name and URL stay null and the
                // verification flag stays false, and those defaults are what gets written.
                if (entityUser != null) {
                    // read entity.user.userName
                    entityUserGetUserName = entityUser.getUserName();
                    // read entity.user.avatarUrl
                    userAvatarUrlEntityUserGetAvatarUrl = entityUser.getAvatarUrl();
                    // read entity.user.isVerified()
                    entityUserIsVerified = entityUser.isVerified();
                }
                // read String.format(@string/liked_post, entity.displayText)
                stringFormatLikingR0Resource = String.format(followedYou.getResources().getString(R.string.liked_post), entityDisplayText);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followedYou, stringFormatLikingR0Resource);
            // The avatar_blank drawable is resolved through AppCompatResources on every pass and
            // passed to bindSrcUrl along with the URL.
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindSrcUrl(this.notificationAvatar, userAvatarUrlEntityUserGetAvatarUrl, 12, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.notificationAvatar.getContext(), R.drawable.avatar_blank), null, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, entityUserGetUserName);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindIsVisible(this.verifiedTick, entityUserIsVerified);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
        flag mapping end*/
}
