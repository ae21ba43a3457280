/*
 * Renders one chat message bubble from a BitcloutMessage. setMessage stores the message and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings reads the
 * text, avatar URL, timestamp, sender flag and pending flag. The sender flag then selects the
 * bubble drawable, the text and link colors, the avatar visibility and a horizontal bias of 1f or
 * 0f for the body, sending label and timestamp. The pending flag shows the sending label and hides
 * the timestamp, or the reverse.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.selteza.bitclout.R;

public class ListItemDmMessageBindingImpl extends ListItemDmMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ListItemDmMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0–4; the private constructor maps slot 4 to the sending label and
        // slot 3 to the timestamp.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemDmMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.backgroundMessage.setTag(null);
        this.messageAvatar.setTag(null);
        this.messageBody.setTag(null);
        this.messageSending.setTag(null);
        this.messageTimestamp.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views, even with no message set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the message, the same id setMessage notifies with; other ids return
        // false.
        if (8 == variableId) {
            setMessage((com.selteza.bitclout.data.models.BitcloutMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable com.selteza.bitclout.data.models.BitcloutMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a BitcloutMessage, such as pending
        // turning false, appear only after setMessage or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setMessage during binding sets
            // a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean messageTimestampVisible = false;
        boolean messageSender = false;
        int messageBodyLinkColor = 0;
        int messageBodyTextColor = 0;
        com.selteza.bitclout.data.models.BitcloutMessage message = mMessage;
        boolean messageAvatarVisible = false;
        long messageTimestampNanos = 0L;
        java.lang.String messageAvatarUrl = null;
        boolean messagePending = false;
        java.lang.String messageText = null;
        android.graphics.drawable.Drawable messageBodyBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null message binds like another user's sent message: the avatar is visible,
                // the bubble uses dm_other_user_message, the text is flick_text_one, links are
                // flick_blue_two and the bias is 0f. Pending stays false, so the timestamp shows 0
                // and the sending label is hidden.
                if (message != null) {
                    // read message.timestampNanos
                    messageTimestampNanos = message.getTimestampNanos();
                    // read message.avatarUrl
                    messageAvatarUrl = message.getAvatarUrl();
                    // read message.isSender()
                    messageSender = message.isSender();
                    // read message.text
                    messageText = message.getText();
                    // read message.isPending()
                    messagePending = message.isPending();
                }


                // The four bit pairs mark which side of each sender-based choice applies, only on
                // the local copy of the flags.
                if((dirtyFlags & 0x3L) != 0) {
                        if(messageSender) {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                }
            // read !message.isSender()
            messageAvatarVisible = !messageSender;


                // read message.isSender() ? @color/white : @color/flick_blue_two
            messageBodyLinkColor = messageSender ? getColorFromResource(messageBody, R.color.white) : getColorFromResource(messageBody, R.color.flick_blue_two);
            // read message.isSender() ? @drawable/dm_current_user_message : @drawable/dm_other_user_message
            messageBodyBackground = AppCompatResources.getDrawable(messageBody.getContext(), messageSender ? R.drawable.dm_current_user_message : R.drawable.dm_other_user_message);
            // read !message.isSender() ? @color/flick_text_one : @color/white
            messageBodyTextColor = getColorFromResource(messageBody, !messageSender ? R.color.flick_text_one : R.color.white);
            // read !message.isPending()
            messageTimestampVisible = !messagePending;
        }
        // All views are written under the same 0x3 mask. The body, sending label and timestamp
        // each get bias 1f for the sender's own messages and 0f otherwise, so the three align on
        // the same side.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar is hidden for the sender's own messages but still gets its URL bound,
            // using the same 12 and blank placeholder as the conversation row.
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindIsVisible(this.messageAvatar, messageAvatarVisible);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindSrcUrl(this.messageAvatar, messageAvatarUrl, 12, AppCompatResources.getDrawable(messageAvatar.getContext(), R.drawable.avatar_blank), (android.graphics.drawable.Drawable) null, true);
            this.messageBody.setTextColor(messageBodyTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.messageBody, messageBodyBackground);
            this.messageBody.setLinkTextColor(messageBodyLinkColor);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindHorizontalBias(this.messageBody, messageSender ? 1f : 0f);
            // The message text goes through bindLinkEnabledText with false, after the link color
            // is set.
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindLinkEnabledText(this.messageBody, messageText, false);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindIsVisible(this.messageSending, messagePending);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindHorizontalBias(this.messageSending, messageSender ? 1f : 0f);
            // The timestamp is bound from the raw nanosecond value even while pending; its
            // visibility is set right after, from the negated pending flag.
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindTimestampFromLong(this.messageTimestamp, messageTimestampNanos);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindIsVisible(this.messageTimestamp, messageTimestampVisible);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindHorizontalBias(this.messageTimestamp, messageSender ? 1f : 0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
