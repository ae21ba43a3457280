/*
 * Fills a direct-message conversation row from a Conversation. setConversation stores it and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings reads the
 * contact's name, avatar, coin price and verified flag, the unread flag and the last message in
 * the list, and writes them to the eight views. mDirtyFlags is shared between the setters and
 * executeBindings and is guarded by synchronizing on this binding. Both sIncludes and
 * sViewsWithIds are null, so every slot in the bindings array is a bound view.
 */
package com.selteza.bitclout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.selteza.bitclout.R;

public class ListItemDmBindingImpl extends ListItemDmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ListItemDmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eight slots, indices 0–7. The private constructor casts them in
        // field order; for example, slot 7 becomes the unread indicator and slot 2 the user name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemDmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.imageAvatar.setTag(null);
        this.imageUnreadIndicator.setTag(null);
        this.imageVerifiedTick.setTag(null);
        this.itemBackground.setTag(null);
        this.textCoinValue.setTag(null);
        this.textMessagePreview.setTag(null);
        this.textTimestamp.setTag(null);
        this.textUserName.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind all eight views even before a conversation is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone still rebinds everything, since executeBindings checks the
                // combined mask 0x3.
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
        // Variable id 4 is the conversation, the same id setConversation notifies with; any other
        // id returns false.
        if (4 == variableId) {
            setConversation((com.selteza.bitclout.data.models.Conversation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConversation(@Nullable com.selteza.bitclout.data.models.Conversation Conversation) {
        this.mConversation = Conversation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so edits made inside the Conversation or its contact are
        // not shown until setConversation or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running mid-pass sets a
        // fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String conversationContactUserName = null;
        float conversationContactCoinPriceUSD = 0f;
        com.selteza.bitclout.data.models.User conversationContact = null;
        boolean conversationUnread = false;
        com.selteza.bitclout.data.models.Conversation conversation = mConversation;
        int textMessagePreviewColor = 0;
        java.util.List<com.selteza.bitclout.data.models.BitcloutMessage> conversationMessages = null;
        long messageTimestampNanos = 0L;
        com.selteza.bitclout.data.models.BitcloutMessage message = null;
        java.lang.String conversationContactAvatarUrl = null;
        boolean conversationContactIsVerified = false;
        java.lang.String messageText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null conversation leaves contact and messages null and unread false, so the
                // preview uses flick_text_dusk and bindIsVisible receives false for the unread
                // indicator.
                if (conversation != null) {
                    // read conversation.contact
                    conversationContact = conversation.getContact();
                    // read conversation.unread
                    conversationUnread = conversation.isUnread();
                    // read conversation.messages
                    conversationMessages = conversation.getMessages();
                }


                // Bits 0x4 and 0x8 only note which branch of the unread color choice applies, on
                // the local copy of the flags.
                if((dirtyFlags & 0x3L) != 0) {
                        if(conversationUnread) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                }


                // A conversation with a null contact binds a null name and avatar URL, a coin
                // price of 0, and verified false.
                if (conversationContact != null) {
                    // read conversation.contact.userName
                    conversationContactUserName = conversationContact.getUserName();
                    // read conversation.contact.coinPriceUSD
                    conversationContactCoinPriceUSD = conversationContact.getCoinPriceUSD();
                    // read conversation.contact.isVerified()
                    conversationContactIsVerified = conversationContact.isVerified();
                    // read conversation.contact.avatarUrl
                    conversationContactAvatarUrl = conversationContact.getAvatarUrl();
                }
            // read conversation.unread ? @color/flick_text_two : @color/flick_text_dusk
            textMessagePreviewColor = conversationUnread ? getColorFromResource(textMessagePreview, R.color.flick_text_two) : getColorFromResource(textMessagePreview, R.color.flick_text_dusk);


            // the last message of the conversation is shown as the preview
            int lastMessageIndex = (conversationMessages != null ? conversationMessages.size() : 0) - 1;
            // The preview is the list's last element. For a list of size 3 the index is 2. For an
            // empty list it is -1, and ViewDataBinding.getFromList returns null for an index out
            // of range, so message stays null.
            if(conversationMessages != null) {
                message = getFromList(conversationMessages, lastMessageIndex);
            }
            // Without a message, the timestamp passed on stays 0L and the preview text stays null.
            if (message != null) {
                // read message.timestampNanos
                messageTimestampNanos = message.getTimestampNanos();
                // read message.text
                messageText = message.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar passes 12 where the coin holder row passes 10; the placeholder, the null
            // second drawable and the final true are the same.
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindSrcUrl(this.imageAvatar, conversationContactAvatarUrl, 12, AppCompatResources.getDrawable(imageAvatar.getContext(), R.drawable.avatar_blank), (android.graphics.drawable.Drawable) null, true);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindIsVisible(this.imageUnreadIndicator, conversationUnread);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindIsVisible(this.imageVerifiedTick, conversationContactIsVerified);
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindContractedDollarString(this.textCoinValue, conversationContactCoinPriceUSD, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMessagePreview, messageText);
            // The color is set directly on the view: unread selects flick_text_two, otherwise
            // flick_text_dusk.
            this.textMessagePreview.setTextColor(textMessagePreviewColor);
            // bindTimeSinceNoDecoration receives the raw timestampNanos value, which is 0 when
            // there is no last message.
            com.selteza.bitclout.adapters.BindingAdaptersKt.bindTimeSinceNoDecoration(this.textTimestamp, messageTimestampNanos);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserName, conversationContactUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
