/*
 * Fills one row of the user search list with the avatar, the @ name, the coin price and a status
 * badge. It also reports a tap on the row with that user's name. The adapter calls bind again each
 * time a recycled row shows a new user, so every visual state is reset here.
 */
package com.selteza.bitclout.features.search

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selteza.bitclout.R
import com.selteza.bitclout.adapters.bindContractedDollarString
import com.selteza.bitclout.adapters.bindSrcUrl
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.databinding.ItemSearchUserResultBinding
import com.selteza.bitclout.utilities.extensions.getColorCompat
import com.selteza.bitclout.utilities.extensions.getDrawableCompat

class SearchResultViewHolder(
    private val parentContext: Context,
    private val itemBinding: ItemSearchUserResultBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(user: User, onClickResult: (String) -> Unit) {
        with(itemBinding) {
            // Loads the avatar through the shared bindSrcUrl binding adapter, with avatar_blank
            // passed as its drawable argument.
            searchResultAvatar.bindSrcUrl(
                    user.avatarUrl,
                    18,
                    parentContext.getDrawableCompat(R.drawable.avatar_blank),
                    null,
                    true
            )
            searchResultUsername.text =
                    parentContext.getString(R.string.at_user_name, user.userName)
            // Shows the coin price in the contracted dollar form, with "~" passed as the prefix.
            searchResultCoinPrice.bindContractedDollarString(user.coinPriceUSD, "~")

            // Verified is checked first, so a user who is both verified and reserved shows only
            // the tick.
            when {
                user.isVerified -> {
                    searchResultProfileStatus.setImageDrawable(
                            itemView.context.getDrawableCompat(R.drawable.verified_tick)
                    )
                    // A recycled row last bound to a reserved user would still carry that tint on
                    // the tick, so the filter is cleared.
                    searchResultProfileStatus.clearColorFilter()
                    // Visibility is set again because a recycled row may have been GONE for a user
                    // with no status.
                    searchResultProfileStatus.visibility = View.VISIBLE
                }
                user.isReserved -> {
                    searchResultProfileStatus.setImageDrawable(
                            itemView.context.getDrawableCompat(R.drawable.reserved_clock)
                    )
                    searchResultProfileStatus.setColorFilter(
                            itemView.context.getColorCompat(R.color.flick_icon_primary)
                    )
                    searchResultProfileStatus.visibility = View.VISIBLE
                }
                else -> {
                    // GONE rather than INVISIBLE frees the badge's space in the row.
                    searchResultProfileStatus.visibility = View.GONE
                }
            }
        }

        // The listener is replaced on every bind, so a recycled row reports the user it currently
        // shows.
        itemView.setOnClickListener {
            // A user without a user name reports no click; the view model would drop it anyway.
            user.userName?.let { onClickResult(it) }
        }
    }
}
