/*
 * Lists accounts for switching. Each row is bound by SwitchAccountViewHolder together with the
 * active account's public key, so that row can be marked. Tapping a row passes that account's
 * public key to onClickResult.
 */
package com.selteza.bitclout.features.switchaccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.databinding.ItemSwitchAccountUserBinding

class SwitchAccountAdapter(private val onClickResult: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items : List<User> = listOf()
    private var activeUserPubKey: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchAccountViewHolder {
        return SwitchAccountViewHolder(parent.context,
            ItemSwitchAccountUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The cast holds because onCreateViewHolder always builds a SwitchAccountViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SwitchAccountViewHolder).bind(items.get(position), activeUserPubKey, onClickResult)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the list and the active key together, then redraws every row, since a new active
     * key can change rows whose users did not change.
     */
    fun updateData(items: List<User>, activeUserPublicKey: String?) {
        this.items = items
        activeUserPubKey = activeUserPublicKey
        notifyDataSetChanged()
    }
}
