/*
 * Fills the follow row from a NotificationFollowedYouEntity. The constructor gathers seven views,
 * passes them to the base class and requests a first full refresh. setEntity, called directly or
 * through setVariable, stores the entity and raises a dirty bit under a lock. executeBindings then
 * takes and clears the bits and reads the name, avatar URL, verification flag and following-back
 * flag. It uses that last flag to pick the follow button's label, text colour and background
 * before writing all six bound properties. mDirtyFlags is shared between the setters and
 * executeBindings, so each later write to it holds the instance lock.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.selteza.bitclout.R;

public class ListItemNotificationFollowBindingImpl extends ListItemNotificationFollowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_notification, 5);
        // The static label followed_you and icon_notification are found by id, at indexes 6 and 5.
        // They carry no binding tag, which is why the constructor clears no tag on them.
        sViewsWithIds.put(R.id.followed_you, 6);
    }

    public ListItemNotificationFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: indexes 0 to 4 are tagged views, and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemNotificationFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indexes do not follow the parameter order. For example, followBackButton is at
        // index 4, while the root layout is at 0 and the avatar at 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        // followedYou is left out here because it was located by id and never carried a tag.
        this.followBackButton.setTag(null);
        this.followedYouName.setTag(null);
        this.notificationAvatar.setTag(null);
        this.notificationLayout.setTag(null);
        this.verifiedTick.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" bit, and it falls within the 0x3 mask, so the first pass
                // rewrites every bound view.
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
        // 6 is this layout's id for the entity variable. Other ids return false, so the caller can
        // tell that the variable belongs elsewhere.
        if (6 == variableId) {
            setEntity((com.selteza.bitclout.features.notifications.NotificationFollowedYouEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.selteza.bitclout.features.notifications.NotificationFollowedYouEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // OR-ing means a full refresh that is already pending (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and zeroing under one lock means that a setEntity arriving during a pass
            // raises fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mEntity is read once so that the label, colours and text all come from the same entity.
        com.selteza.bitclout.features.notifications.NotificationFollowedYouEntity entity = mEntity;
        java.lang.String entityUserAvatarUrl = null;
        java.lang.String followBackButtonAndroidStringFollowBackButtonEntityFollowingBackViewFollowingFollow = null;
        java.lang.String entityUserName = null;
        boolean entityVerifiedShowVerifiedMark = false;
        int followBackButtonAndroidColorFollowBackButtonEntityFollowingBackViewTextWhiteTextBlue = 0;
        android.graphics.drawable.Drawable followBackButtonAnd = null;
        boolean entityFollowingBack = false;

        if ((dirtyFlags & 0x3L) != 0) {


            entityFollowingBack = false;
                // A null entity leaves every local at its default: null name and URL, and false
                // for both verification and following back.
                if (entity != null) {
                    // read entity.userName
                    entityUserName = entity.getUserName();
                    // read entity.isFollowingBack
                    entityFollowingBack = entity.isFollowingBack();
                    // read entity.userAvatarUrl
                    entityUserAvatarUrl = entity.getUserAvatarUrl();
                    // read entity.verified
                    entityVerifiedShowVerifiedMark = entity.isVerified();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // The same boolean picks the button styling below. true gives the following
                // string, text_white and button_blue_fill_16dp_radius. false, which includes a
                // null entity, gives the follow string, text_blue and
                // button_blue_border_16dp_radius.
                if(entityFollowingBack) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read entity.followingBack ? @string/following : @string/follow
                followBackButtonAndroidStringFollowBackButtonEntityFollowingBackViewFollowingFollow = entityFollowingBack ? followBackButton.getResources().getString(R.string.following) : followBackButton.getResources().getString(R.string.follow);
                // read entity.followingBack ? @color/text_white : @color/text_blue
                followBackButtonAndroidColorFollowBackButtonEntityFollowingBackViewTextWhiteTextBlue = entityFollowingBack ? getColorFromResource(followBackButton, R.color.text_white) : getColorFromResource(followBackButton, R.color.text_blue);
                // read entity.followingBack ? @drawable/button_blue_fill_16dp_radius : @drawable/button_blue_border_16dp_radius
                followBackButtonAnd = entityFollowingBack ? AppCompatResources.getDrawable(this.followBackButton.getContext(), R.drawable.button_blue_fill_16dp_radius) : AppCompatResources.getDrawable(this.followBackButton.getContext(), R.drawable.button_blue_border_16dp_radius);
        }
        // Entity bit 0x1 or full-refresh bit 0x2 rewrites all six properties together, so the
        // button's label, colour and background never fall out of step.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followBackButton, followBackButtonAnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followBackButton, followBackButtonAndroidStringFollowBackButtonEntityFollowingBackViewFollowingFollow);
            // setTextColor needs a resolved colour int, which was looked up from the button's
            // resources with getColorFromResource.
            this.followBackButton.setTextColor(followBackButtonAndroidColorFollowBackButtonEntityFollowingBackViewTextWhiteTextBlue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followedYouName, entityUserName);
            // avatar_blank is resolved through AppCompatResources on each pass and passed to
            // bindSrcUrl along with the avatar URL.
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindSrcUrl(this.notificationAvatar, entityUserAvatarUrl, 12, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.notificationAvatar.getContext(), R.drawable.avatar_blank), null, true);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindIsVisible(this.verifiedTick, entityVerifiedShowVerifiedMark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
        flag 2 (0x4L): entity.followingBack ? @string/following : @string/follow
        flag 3 (0x8L): entity.followingBack ? @string/following : @string/follow
        flag 4 (0x10L): entity.followingBack ? @color/text_white : @color/text_blue
        flag 5 (0x20L): entity.followingBack ? @color/text_white : @color/text_blue
        flag 6 (0x40L): entity.followingBack ? @drawable/button_blue_fill_16dp_radius : @drawable/button_blue_border_16dp_radius
        flag 7 (0x80L): entity.followingBack ? @drawable/button_blue_fill_16dp_radius : @drawable/button_blue_border_16dp_radius
        flag mapping end*/
}
