/*
 * Shows a paged list of notification entities as RecyclerView rows, with one view holder class for
 * each kind of notification. getItemViewType reports each entity's itemViewType ordinal, and
 * onCreateViewHolder turns that ordinal back into the enum to inflate the matching layout and
 * holder. onBindViewHolder then checks the entity's runtime class and casts the holder to the
 * class it expects, so an entity's class and its itemViewType must agree. Most holders reuse the
 * general notification layout and differ only in body text, icon and click targets. Clicks leave
 * through the two String callbacks given to the constructor, while post rows use the shared post
 * click callbacks.
 */
package com.selteza.bitclout.features.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selteza.bitclout.R
import com.selteza.bitclout.databinding.ListItemNotificationCommentLikeBinding
import com.selteza.bitclout.databinding.ListItemNotificationFollowBinding
import com.selteza.bitclout.databinding.ListItemNotificationGeneralBinding
import com.selteza.bitclout.databinding.ListItemNotificationsEmptyBinding
import com.selteza.bitclout.databinding.ListItemPostBinding
import com.selteza.bitclout.features.home.NotificationFeedDiamondCallbackObject
import com.selteza.bitclout.features.home.NotificationFeedLikeCallbackObject
import com.selteza.bitclout.features.home.PostViewHolder
import com.selteza.bitclout.utilities.extensions.getDrawableCompat
import com.selteza.bitclout.utilities.extensions.toDollarString
import java.math.BigDecimal

/**
 * Paging adapter that compares items with NotificationDiffCallback. onClickNotificationUser
 * receives a user name, or a display name for bought-coin rows. onClickNotificationPost receives a
 * post id or post hash hex. postClickEventCallbacks is handed to every post row.
 */
class NotificationsAdapter(
    val postClickEventCallbacks: PostViewHolder.PostClickEventCallbacks,
    private val onClickNotificationUser: (String) -> Unit,
    private val onClickNotificationPost: (String) -> Unit
) : PagingDataAdapter<NotificationEntity, RecyclerView.ViewHolder>(
    NotificationDiffCallback()
) {

    /**
     * Builds a holder from the view type alone, before any item is known, so each enum constant
     * must map to exactly one holder class and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType is an ordinal produced by getItemViewType. A value outside the enum's range
        // would throw here.
        return when (NotificationsEntityViewType.values()[viewType]) {
            // Seven constants (sent BitClout, diamonds, creator coin, bought coin and the three
            // NFT bid states) share list_item_notification_general. Their holders tell rows apart
            // only through what bind writes into it.
            NotificationsEntityViewType.SENT_BITCLOUT -> SentBitCloutViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_notification_general, parent, false
                )
            )
            // Post notifications reuse the feed's post layout through NotificationPostViewHolder,
            // not a notification-specific layout.
            NotificationsEntityViewType.POST -> NotificationPostViewHolder(
                DataBindingUtil.inflate<ListItemPostBinding>(
                    LayoutInflater.from(parent.context), R.layout.list_item_post, parent, false
                )
            )
            NotificationsEntityViewType.FOLLOWED_YOU ->
                FollowedYouViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.list_item_notification_follow, parent, false
                    )
                )
            NotificationsEntityViewType.LIKE -> LikeNotificationViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_notification_comment_like, parent, false
                )
            )
            NotificationsEntityViewType.SENT_DIAMONDS -> SentDiamondsViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_notification_general, parent, false
                )
            )
            NotificationsEntityViewType.SENT_CREATOR_COIN -> SentCreatorCoinViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_notification_general, parent, false
                )
            )
            NotificationsEntityViewType.BOUGHT_YOUR_COIN -> BoughtYourCoinViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_notification_general, parent, false
                )
            )
            NotificationsEntityViewType.NFT_BID_PLACED -> NFTBidPlacedViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_notification_general, parent, false
                )
            )
            NotificationsEntityViewType.NFT_BID_ACCEPTED -> NFTBidAcceptedViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_notification_general, parent, false
                )
            )
            NotificationsEntityViewType.NFT_BID_CANCELLED -> NFTBidCancelledViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_notification_general, parent, false
                )
            )
            // The empty holder has no bind method, and onBindViewHolder has no branch that touches
            // it.
            NotificationsEntityViewType.EMPTY -> NotificationsEmptyViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_notifications_empty, parent, false
                )
            )
        }
    }

    /**
     * Dispatches on the entity's runtime class and casts the holder to match. If an entity's
     * itemViewType names a different holder than its class expects, the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val notificationEntity = getItem(position)

        // A null item is a Paging placeholder. Nothing is bound, so a recycled holder keeps
        // whatever it showed before until the real item arrives.
        if (notificationEntity != null) {
            // Entity classes with no branch here get no bind call at all.
            when (notificationEntity) {
                is NotificationFollowedYouEntity -> {
                    (holder as FollowedYouViewHolder).bind(
                        notificationEntity,
                        onClickNotificationUser
                    )
                }
                is NotificationLikeEntity -> {
                    (holder as LikeNotificationViewHolder).bind(
                        notificationEntity,
                        onClickNotificationUser, onClickNotificationPost
                    )
                }
                is NotificationPostEntity -> {
                    (holder as NotificationPostViewHolder).bind(
                        notificationEntity.post,
                        notificationEntity.parentPost,
                        notificationEntity.isMention,
                        postClickEventCallbacks,
                        NotificationFeedLikeCallbackObject(
                            notificationEntity.post,
                            notificationEntity.post.hasLiked,
                            notificationEntity.index
                        ),
                        NotificationFeedDiamondCallbackObject(
                            notificationEntity.post,
                            notificationEntity.index
                        )
                    )

                }
                is NotificationSentBitCloutEntity -> {
                    (holder as SentBitCloutViewHolder).bind(
                        notificationEntity,
                        onClickNotificationUser
                    )
                }
                is NotificationSentDiamondsEntity -> {
                    (holder as SentDiamondsViewHolder).bind(
                        notificationEntity,
                        onClickNotificationUser
                    )
                }
                is NotificationBoughtYourCoinEntity -> {
                    (holder as BoughtYourCoinViewHolder).bind(
                        notificationEntity,
                        onClickNotificationUser
                    )
                }
                is NotificationSentCreatorCoinEntity -> {
                    (holder as SentCreatorCoinViewHolder).bind(
                        notificationEntity,
                        onClickNotificationUser
                    )
                }
                is NotificationNFTBidPlacedEntity -> {
                    (holder as NFTBidPlacedViewHolder).bind(
                        notificationEntity,
                        onClickNotificationUser,
                        onClickNotificationPost
                    )
                }
                is NotificationNFTBidAcceptedEntity -> {
                    (holder as NFTBidAcceptedViewHolder).bind(
                        notificationEntity,
                        onClickNotificationUser,
                        onClickNotificationPost
                    )
                }
                is NotificationNFTBidCancelledEntity -> {
                    (holder as NFTBidCancelledViewHolder).bind(
                        notificationEntity,
                        onClickNotificationUser,
                        onClickNotificationPost
                    )
                }
            }
        }
    }

    /**
     * Placeholders (null items) report ordinal 0, so they are created with the holder for the
     * enum's first constant. getItem also tells Paging which position is being accessed, which can
     * trigger loading of nearby pages.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.itemViewType?.ordinal ?: 0
    }

    /**
     * Row for a follow notification. The layout reads the whole entity through data binding.
     */
    class FollowedYouViewHolder(private val binding: ListItemNotificationFollowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(entity: NotificationFollowedYouEntity, onClick: (String) -> Unit) {
            binding.entity = entity

            // The listener is reset on every bind, so a recycled row never keeps the previous
            // entity's user name.
            binding.notificationLayout.setOnClickListener {
                onClick(entity.userName)
            }
        }
    }

    /**
     * Uses the general layout with a dollar icon and a body built from the buyer's display name,
     * the formatted dollar amount and the own user name.
     */
    class BoughtYourCoinViewHolder(private val binding: ListItemNotificationGeneralBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(entity: NotificationBoughtYourCoinEntity, onClick: (String) -> Unit) {
            binding.avatarUrl = entity.userAvatarUrl

            binding.notificationBody = binding.root.context.getString(
                R.string.user_bought_amount_of_you,
                entity.userDisplayName,
                entity.dollarAmount.toDollarString(),
                entity.ownUserName
            )
            binding.iconNotification.setImageDrawable(
                binding.root.context.getDrawableCompat(
                    R.drawable.ic_dollar_sign
                )
            )

            // The listener is always installed, but it calls onClick only when hasProfile is true.
            // It passes userDisplayName rather than a user name, so the callback receives whatever
            // that field holds.
            binding.notificationLayout.setOnClickListener {
                if (entity.hasProfile) {
                    onClick(entity.userDisplayName)
                }
            }
        }
    }

    /**
     * Row for a like notification, with two separate click targets: the avatar and the rest of the
     * row.
     */
    class LikeNotificationViewHolder(private val binding: ListItemNotificationCommentLikeBinding) :

        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            entity: NotificationLikeEntity,
            onClickUserAvatar: (String) -> Unit,
            onClickLikedPost: (String) -> Unit
        ) {
            binding.entity = entity

            // Because userName is nullable, tapping the avatar does nothing when it is null.
            binding.notificationAvatar.setOnClickListener {
                entity.user.userName?.let { userName -> onClickUserAvatar(userName) }
            }


            // Tapping anywhere else on the row sends the liked post's id to the post callback.
            binding.notificationLayout.setOnClickListener {
                onClickLikedPost(entity.post.id)
            }
        }
    }

    /**
     * General layout with the sent icon. The body text and click target both use
     * entity.user.userName.
     */
    class SentBitCloutViewHolder(private val binding: ListItemNotificationGeneralBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(entity: NotificationSentBitCloutEntity, onClickNotification: (String) -> Unit) {
            binding.avatarUrl = entity.user.avatarUrl
            // userName may be null here, in which case the formatter receives a null argument.
            binding.notificationBody = binding.root.context.getString(
                R.string.user_sent_you_bitclout,
                entity.user.userName
            )

            // When userName is null the tap is ignored, but the listener is still replaced so no
            // stale target remains.
            binding.notificationLayout.setOnClickListener {
                entity.user.userName?.let { userName -> onClickNotification(userName) }
            }

            // The icon is set on every bind because this layout is shared with other holders that
            // set different icons.
            binding.iconNotification.setImageDrawable(
                binding.root.context.getDrawableCompat(
                    R.drawable.ic_sent_blue
                )
            )
        }
    }

    /**
     * Shows a creator-coin transfer with the amount trimmed of needless zeros and a plural form
     * chosen from that amount.
     */
    class SentCreatorCoinViewHolder(private val binding: ListItemNotificationGeneralBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(entity: NotificationSentCreatorCoinEntity, onClick: (String) -> Unit) {

            // Going through the Double's string form avoids binary noise and stripTrailingZeros
            // drops padding. For example, 2.50 gives "2.5" and 1.0 gives "1". toPlainString keeps
            // small values out of exponent form, so 1.0E-4 gives "0.0001".
            val stringText =
                BigDecimal(entity.creatorCoinSent.toString()).stripTrailingZeros()
                    .toPlainString()
            // The quantity is 1 only when exactly 1.0 coin was sent. Any other amount, such as 0.5
            // or 3.0, passes 2 to pick the non-singular plural form.
            binding.notificationBody = binding.root.context.resources.getQuantityString(
                R.plurals.user_sent_you_creator_coin,
                if (entity.creatorCoinSent == 1.0) 1 else 2,
                entity.sendingUser.userName,
                stringText,
                entity.creatorName
            )
            binding.avatarUrl = entity.sendingUser.avatarUrl
            // Only the sending user is a click target; creatorName is shown but not clickable.
            binding.notificationLayout.setOnClickListener {
                entity.sendingUser.userName?.let { userName -> onClick(userName) }
            }

            binding.iconNotification.setImageDrawable(
                binding.root.context.getDrawableCompat(
                    R.drawable.ic_sent_blue
                )
            )
        }
    }

    /**
     * General layout with the diamond icon, where the diamond count drives both the plural choice
     * and the number in the text.
     */
    class SentDiamondsViewHolder(private val binding: ListItemNotificationGeneralBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(entity: NotificationSentDiamondsEntity, onClickNotification: (String) -> Unit) {
            binding.avatarUrl = entity.user.avatarUrl
            // diamondsSent is passed twice: first as the quantity that selects the plural form,
            // then as a format argument. For example, 1 picks the singular text and 3 the plural
            // text, each showing that number.
            binding.notificationBody = binding.root.context.resources.getQuantityString(
                R.plurals.user_sent_you_diamonds,
                entity.diamondsSent,
                entity.user.userName,
                entity.diamondsSent,
            )

            // Null user names make the row inert, as in the sent BitClout row.
            binding.notificationLayout.setOnClickListener {
                entity.user.userName?.let { userName -> onClickNotification(userName) }
            }

            binding.iconNotification.setImageDrawable(
                binding.root.context.getDrawableCompat(
                    R.drawable.ic_diamond_gradient
                )
            )
        }
    }

    /**
     * NFT bid notification: the avatar opens the bidder and the rest of the row opens the post
     * identified by postHashHex.
     */
    class NFTBidPlacedViewHolder(private val binding: ListItemNotificationGeneralBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            entity: NotificationNFTBidPlacedEntity,
            onClickNotificationUser: (String) -> Unit,
            onClickNotificationPost: (String) -> Unit
        ) {
            binding.avatarUrl = entity.userAvatarUrl

            // Amounts below 0.01 are shown as the literal "< 0.01" instead of a long fraction. For
            // example, 0.004 shows "< 0.01" and 0.25 shows "0.25" via Double.toString. The USD
            // value and serial number follow in that order.
            binding.notificationBody = binding.root.context.getString(
                R.string.nft_bid_placed,
                entity.userName,
                if (entity.bidAmountClout < 0.01) "< 0.01" else entity.bidAmountClout.toString(),
                entity.bidAmountUsd.toDollarString(),
                entity.nftSerialNumber.toString()
            )

            // Each NFT state has its own icon, set on every bind because the layout is shared.
            binding.iconNotification.setImageDrawable(
                binding.root.context.getDrawableCompat(
                    R.drawable.ic_nft_bid_placed
                )
            )

            // The avatar and the row have separate listeners, so they can send a tap to the user
            // callback or the post callback.
            binding.notificationAvatar.setOnClickListener {
                onClickNotificationUser(entity.userName)
            }

            binding.notificationLayout.setOnClickListener {
                onClickNotificationPost(entity.postHashHex)
            }
        }

    }

    /**
     * Same layout, text rules and click routing as the bid-placed row, but using the accepted-bid
     * string and icon.
     */
    class NFTBidAcceptedViewHolder(private val binding: ListItemNotificationGeneralBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            entity: NotificationNFTBidAcceptedEntity,
            onClickNotificationUser: (String) -> Unit,
            onClickNotificationPost: (String) -> Unit
        ) {
            binding.avatarUrl = entity.userAvatarUrl
            // The same "< 0.01" floor applies: 0.009 displays as "< 0.01", while 0.01 itself
            // passes through as "0.01".
            binding.notificationBody = binding.root.context.getString(
                R.string.nft_bid_accepted,
                entity.userName,
                if (entity.bidAmountClout < 0.01) "< 0.01" else entity.bidAmountClout.toString(),
                entity.bidAmountUsd.toDollarString(),
                entity.nftSerialNumber.toString()
            )

            binding.iconNotification.setImageDrawable(
                binding.root.context.getDrawableCompat(
                    R.drawable.ic_nft_bid_accepted
                )
            )

            // Sends userName to the user callback; unlike the other rows, these NFT rows use a
            // name field that is never null-checked.
            binding.notificationAvatar.setOnClickListener {
                onClickNotificationUser(entity.userName)
            }

            binding.notificationLayout.setOnClickListener {
                onClickNotificationPost(entity.postHashHex)
            }
        }
    }

    /**
     * Cancelled bids show only the user and serial number, with no amounts.
     */
    class NFTBidCancelledViewHolder(private val binding: ListItemNotificationGeneralBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            entity: NotificationNFTBidCancelledEntity,
            onClickNotificationUser: (String) -> Unit,
            onClickNotificationPost: (String) -> Unit
        ) {
            binding.avatarUrl = entity.userAvatarUrl
            binding.notificationBody = binding.root.context.getString(
                R.string.nft_bid_cancelled,
                entity.userName,
                entity.nftSerialNumber.toString()
            )

            binding.iconNotification.setImageDrawable(
                binding.root.context.getDrawableCompat(
                    R.drawable.ic_nft_bid_cancelled
                )
            )

            // Click routing matches the other NFT rows: the avatar opens the user, and the row
            // opens the post by its hash hex.
            binding.notificationAvatar.setOnClickListener {
                onClickNotificationUser(entity.userName)
            }

            binding.notificationLayout.setOnClickListener {
                onClickNotificationPost(entity.postHashHex)
            }
        }
    }

    /**
     * Static row with no data to bind. The binding is used only for its root view and is not kept.
     */
    class NotificationsEmptyViewHolder(binding: ListItemNotificationsEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)
}
