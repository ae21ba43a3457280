/*
 * Fills one switch-account row from a User, setting the avatar, display name, verified badge and
 * active marker, and makes a tap on the row report the user's public key.
 */
package com.selteza.bitclout.features.switchaccount

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selteza.bitclout.R
import com.selteza.bitclout.adapters.bindSrcUrl
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.databinding.ItemSwitchAccountUserBinding
import com.selteza.bitclout.utilities.extensions.getDrawableCompat

class SwitchAccountViewHolder(private val parentContext: Context,
                              private val itemBinding: ItemSwitchAccountUserBinding
                              ) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(user: User, activeUserPubKey: String?, onClickResult: (String) -> Unit) {
        with(itemBinding) {
            accountAvatar.bindSrcUrl(user.avatarUrl, 8, parentContext.getDrawableCompat(R.drawable.avatar_blank), null, true)
            // A user without a user name shows the raw public key; otherwise the name is formatted
            // through the at_user_name string resource.
            accountUsername.text =
                if (user.userName == null)
                    user.publicKey
                else
                    parentContext.getString(R.string.at_user_name, user.userName)
            accountVerifiedStatus.visibility = if (user.isVerified) View.VISIBLE else View.GONE
            // The marker shows only when this row's key equals the active key passed down from the
            // adapter.
            accountActiveIndicator.visibility = if (user.publicKey == activeUserPubKey) View.VISIBLE else View.GONE
        }
        // The listener is set again on every bind, so a recycled row reports the key of the user
        // it now shows rather than that of an earlier one.
        itemView.setOnClickListener {
            onClickResult(user.publicKey)
        }
    }
}
