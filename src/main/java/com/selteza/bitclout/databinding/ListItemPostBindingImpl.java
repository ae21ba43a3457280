/*
 * Writes one Post onto the list_item_post views. setPost stores the post, ORs dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings later copies and clears the
 * bits under the lock. If either of the two low bits is set, it reads the post's and sender's
 * fields, derives colors and visibility flags, and pushes all of them to the views through
 * BindingAdaptersKt and the library adapters. With a null post every derived value keeps its
 * default, so the same pass blanks the row. Bits 0x4 to 0x80 only record which branch each
 * condition took within one pass.
 */
package com.selteza.bitclout.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.selteza.bitclout.R;
import com.selteza.bitclout.adapters.BindingAdaptersKt;

public class ListItemPostBindingImpl extends ListItemPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry expressions fill slots 0 to 15 through their binding tags. These five
        // views have only ids, so they get slots 16 to 20.
        sViewsWithIds.put(R.id.parent_post_text, 16);
        sViewsWithIds.put(R.id.parent_post_image, 17);
        sViewsWithIds.put(R.id.post_link, 18);
        sViewsWithIds.put(R.id.below_main_content_barrier, 19);
        sViewsWithIds.put(R.id.below_extra_content_barrier, 20);
    }

    public ListItemPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 slots are 16 tagged views plus 5 id-only views. The count must stay above the
        // highest slot number used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ListItemPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-field pairing is positional; for example, bindings[7] becomes bodyText and
        // bindings[2] becomes nameText. If the layout's slot numbers change, this list must change
        // with them, because a wrong pairing of the same type is not detected.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.webkit.WebView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Only the views in slots 0 to 15 have their tags cleared here. The id-only views in slots
        // 16 to 20 are left as mapped.
        this.backgroundPost.setTag(null);
        this.bodyText.setTag(null);
        this.nameText.setTag(null);
        this.parentPostIndicator.setTag(null);
        this.postAvatar.setTag(null);
        this.postCoinPrice.setTag(null);
        this.postComments.setTag(null);
        this.postDiamonds.setTag(null);
        this.postImage.setTag(null);
        this.postImageContainer.setTag(null);
        this.postLikes.setTag(null);
        this.postMediaWebView.setTag(null);
        this.postMediaWebViewContainer.setTag(null);
        this.postMoreOptions.setTag(null);
        this.postTime.setTag(null);
        this.verifiedTick.setTag(null);
        setRootTag(root);
        // Forces a full first pass while post is still null, so the row starts with default text,
        // colors and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the mapping's "null" flag, which means rebind everything. Together with
                // 0x1 it forms the 0x3 mask that triggers work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value before the first
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the binding variable id of "post"
        if (10 == variableId) {
            setPost((com.selteza.bitclout.data.models.Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable com.selteza.bitclout.data.models.Post Post) {
        // The field is written before the flag, so the pass that follows sees the new post. The OR
        // keeps any 0x2 bit that invalidateAll has already left pending.
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable field is registered, so there is no change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed in one locked step. A setPost arriving during the
            // pass then sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mPost is read once into a local, so the whole pass works from the same post even if
        // setPost replaces the field meanwhile.
        com.selteza.bitclout.data.models.Post post = mPost;
        int intPost_likeNumber = 0;
        boolean hasLiked = false;
        long longPost_createdDateNanos = 0;
        float floatPost_senderCoinPriceUSD = 0f;
        com.selteza.bitclout.data.models.PostExtraData postPostExtraData = null;
        java.lang.String postSenderUserName = null;
        com.selteza.bitclout.data.models.User postSender = null;
        java.lang.String postSenderAvatarUrl = null;
        int intPost_childCommentNumber = 0;
        java.lang.String postPostExtraDataEmbedVideoUrl = null;
        int intPost_diamondNumber = 0;
        boolean postIsVerified = false;
        boolean postParent = false;
        int postLikesTextColor = 0;
        int backgroundPostColor = 0;
        int postDiamondsTextColor = 0;
        java.lang.String postImageUrl = null;
        java.lang.String stringPostBody = null;
        boolean postOwnPost = false;
        int intPostDiamondLevelBestowed = 0;
        boolean postDiamondLevelBestowedPositive = false;
        boolean postImageUrlNotNull = false;
        boolean postBodyEmpty = false;
        boolean postBodyNotEmpty = false;
        boolean postEmbedVideoUrlNotNull = false;

        // Both "post changed" (0x1) and "invalidate all" (0x2) lead to the same full read. No
        // per-field flag exists to narrow the work.
        if ((dirtyFlags & 0x3L) != 0) {



                // When post is null, every local keeps the default set above. For example, the
                // like count stays 0, hasLiked stays false and the body stays null.
                if (post != null) {
                    // read post.likeNumber
                    intPost_likeNumber = post.getLikeNumber();
                    // read post.ownPost
                    postOwnPost = post.isOwnPost();
                    // read post.createdDateNanos
                    longPost_createdDateNanos = post.getCreatedDateNanos();
                    // read post.hasLiked
                    hasLiked = post.getHasLiked();
                    // read post.diamondNumber
                    intPost_diamondNumber = post.getDiamondNumber();
                    // read post.body
                    stringPostBody = post.getBody();
                    // read post.imageUrl
                    postImageUrl = post.getImageUrl();
                    // read post.postExtraData
                    postPostExtraData = post.getPostExtraData();
                    // read post.parent
                    postParent = post.isParent();
                    // read post.diamondLevelBestowed
                    intPostDiamondLevelBestowed = post.getDiamondLevelBestowed();
                    // read post.childCommentNumber
                    intPost_childCommentNumber = post.getChildCommentNumber();
                    // read post.sender
                    postSender = post.getSender();
                }
            // Branch bits are ORed only into the local copy and never written back to mDirtyFlags,
            // so they have no effect on hasPendingBindings.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasLiked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(postParent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // For a null post hasLiked stays false, so the likes text takes the
                // flick_text_dusk color.
                if (hasLiked) {
                    // read @color/flick_pink
                    postLikesTextColor = getColorFromResource(postLikes, R.color.flick_pink);
                }
                else {
                    // read @color/flick_text_dusk
                    postLikesTextColor = getColorFromResource(postLikes, R.color.flick_text_dusk);
                }

            // read post.imageUrl != null
            postImageUrlNotNull = postImageUrl != null;

                // A parent post gets the background_dark color; any other post, including a null
                // one, gets background_primary.
                if (postParent) {
                    // read @color/background_dark
                    backgroundPostColor = getColorFromResource(backgroundPost, R.color.background_dark);
                }
                else {
                    // read @color/background_primary
                    backgroundPostColor = getColorFromResource(backgroundPost, R.color.background_primary);
                }

            // read post.diamondLevelBestowed > 0
            postDiamondLevelBestowedPositive = intPostDiamondLevelBestowed > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(postDiamondLevelBestowedPositive) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // A null body leaves postBodyEmpty false, so postBodyNotEmpty becomes true and
            // bindIsVisible receives true with a null text. Only an exact "" passes false.
            if (stringPostBody != null) {
                // read post.body.equals("")
                postBodyEmpty = stringPostBody.equals("");
            }

            // A missing extra-data object leaves the embed url null, which also passes false for
            // the web view container's visibility further down.
            if (postPostExtraData != null) {
                // read post.postExtraData.embedVideoUrl
                postPostExtraDataEmbedVideoUrl = postPostExtraData.getEmbedVideoUrl();
            }


                // A null sender leaves the name and avatar url null, the coin price at 0f and the
                // verified tick flag false.
                if (postSender != null) {
                    // read post.sender.verified
                    postIsVerified = postSender.isVerified();
                    // read post.sender.coinPriceUSD
                    floatPost_senderCoinPriceUSD = postSender.getCoinPriceUSD();
                    // read post.sender.avatarUrl
                    postSenderAvatarUrl = postSender.getAvatarUrl();
                    // read post.sender.userName
                    postSenderUserName = postSender.getUserName();
                }

            // read post.diamondLevelBestowed > 0 ? @color/flick_blue_two : @color/flick_text_dusk
            postDiamondsTextColor = getColorFromResource(postDiamonds,
                    postDiamondLevelBestowedPositive ? R.color.flick_blue_two : R.color.flick_text_dusk);
            // read post.postExtraData.embedVideoUrl != null
            postEmbedVideoUrlNotNull = postPostExtraDataEmbedVideoUrl != null;
            // read !post.body.equals("")
            postBodyNotEmpty = !postBodyEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Inside this block every view is rewritten on each qualifying pass, whether or not
            // its own input changed.
            ViewBindingAdapter.setBackground(this.backgroundPost, Converters.convertColorToDrawable(backgroundPostColor));
            BindingAdaptersKt.bindIsVisible(this.bodyText, postBodyNotEmpty);
            BindingAdaptersKt.bindLinkEnabledText(this.bodyText, stringPostBody, true);
            TextViewBindingAdapter.setText(this.nameText, postSenderUserName);
            BindingAdaptersKt.bindIsVisible(this.parentPostIndicator, postParent);
            // The avatar_blank drawable is resolved from the avatar's context on each pass and
            // passed to bindSrcUrl along with the sender's avatar url.
            BindingAdaptersKt.bindSrcUrl(this.postAvatar, postSenderAvatarUrl, 18,
                    AppCompatResources.getDrawable(this.postAvatar.getContext(), R.drawable.avatar_blank), (Drawable) null,
                    true);
            BindingAdaptersKt.bindContractedDollarString(this.postCoinPrice, floatPost_senderCoinPriceUSD, (String) null);
            BindingAdaptersKt.bindContractedNumberString(this.postComments, intPost_childCommentNumber);
            this.postDiamonds.setTextColor(postDiamondsTextColor);
            BindingAdaptersKt.bindContractedNumberString(this.postDiamonds, intPost_diamondNumber);
            BindingAdaptersKt.bindConditionalStartDrawable(this.postDiamonds, postDiamondLevelBestowedPositive,
                    R.drawable.ic_diamond_gradient_20dp, R.drawable.ic_diamond_grey_20dp);
            // The post image receives separate loading and error drawables. Its container's
            // visibility follows the separate postImageUrl != null test two lines below.
            BindingAdaptersKt.bindSrcUrl(this.postImage, postImageUrl, (Integer) null,
                    AppCompatResources.getDrawable(this.postImage.getContext(), R.drawable.post_image_loading),
                    AppCompatResources.getDrawable(this.postImage.getContext(), R.drawable.post_image_error), (Boolean) null);
            BindingAdaptersKt.bindIsVisible(this.postImageContainer, postImageUrlNotNull);
            this.postLikes.setTextColor(postLikesTextColor);
            BindingAdaptersKt.bindContractedNumberString(this.postLikes, intPost_likeNumber);
            BindingAdaptersKt.bindConditionalStartDrawable(this.postLikes, hasLiked, R.drawable.ic_liked, R.drawable.ic_like);
            // loadUrl receives null when there is no embed url, and the container below is then
            // handed false.
            BindingAdaptersKt.loadUrl(this.postMediaWebView, postPostExtraDataEmbedVideoUrl);
            BindingAdaptersKt.bindIsVisible(this.postMediaWebViewContainer, postEmbedVideoUrlNotNull);
            // ownPost goes to bindIsGone rather than bindIsVisible, unlike the other visibility
            // bindings in this pass.
            BindingAdaptersKt.bindIsGone(this.postMoreOptions, postOwnPost);
            // The creation time is passed in nanoseconds, exactly as read from the post.
            BindingAdaptersKt.bindTimeSince(this.postTime, longPost_createdDateNanos);
            BindingAdaptersKt.bindIsVisible(this.verifiedTick, postIsVerified);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): post
        flag 1 (0x2L): null
        flag 2 (0x4L): post.hasLiked == false
        flag 3 (0x8L): post.hasLiked == true
        flag 4 (0x10L): post.parent == false
        flag 5 (0x20L): post.parent == true
        flag 6 (0x40L): post.diamondLevelBestowed > 0 == false
        flag 7 (0x80L): post.diamondLevelBestowed > 0 == true
    flag mapping end*/
}
