/*
 * Shows a profile's coin holders as a paged RecyclerView list with four row kinds: a header, one
 * row per holder, and an empty state for the user's own profile or for another user's. Each
 * HodlerEntity carries a HodlerViewTypes value. getItemViewType turns that value into its ordinal,
 * onCreateViewHolder turns the ordinal back into a layout and holder, and onBindViewHolder casts
 * the holder by the entity's subclass.
 */
package com.selteza.bitclout.features.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.CoinHodler
import com.selteza.bitclout.databinding.ListItemCoinHolderBinding
import com.selteza.bitclout.databinding.ListItemProfileEmptyBinding
import com.selteza.bitclout.databinding.ListItemProfileHodlersHeaderBinding
import com.selteza.bitclout.features.profile.HodlerViewTypes.EMPTY_OTHER_USER
import com.selteza.bitclout.features.profile.HodlerViewTypes.EMPTY_OWN_USER
import com.selteza.bitclout.features.profile.HodlerViewTypes.HEADER
import com.selteza.bitclout.features.profile.HodlerViewTypes.HODLER

/**
 * Items are diffed by HodlerDiffCallback, so a new PagingData rebinds only the rows whose identity
 * or shown values changed.
 */
class CreatorCoinAdapter : PagingDataAdapter<HodlerEntity, RecyclerView.ViewHolder>(HodlerDiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is an enum ordinal from getItemViewType, and values()[viewType] recovers
        // it. A number outside 0..3 would throw ArrayIndexOutOfBoundsException.
        return when (HodlerViewTypes.values()[viewType]) {
            HODLER -> {
                val binding: ListItemCoinHolderBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_coin_holder,
                    parent,
                    false
                )

                HodlersViewHolder(binding)
            }
            HEADER -> {
                val binding: ListItemProfileHodlersHeaderBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_profile_hodlers_header,
                    parent,
                    false
                )
                HodlersHeaderViewHolder(binding)
            }

            // Both empty states inflate the same layout but have separate view types. RecyclerView
            // pools them apart, so a view whose CTA was hidden for another user is never reused
            // for the own-user state.
            EMPTY_OWN_USER -> {
                val binding: ListItemProfileEmptyBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_profile_empty,
                    parent,
                    false
                )
                HodlersEmptyOwnUserViewHolder(binding)
            }

            EMPTY_OTHER_USER -> {
                val binding: ListItemProfileEmptyBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_profile_empty,
                    parent,
                    false
                )
                HodlersEmptyOtherUserViewHolder(binding)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds only because the view type came from this same entity. A null
        // placeholder is left unbound.
        when (val entity = getItem(position)) {
            is HodlerHeaderEntity -> {
                (holder as HodlersHeaderViewHolder).bind(entity.userName, entity.onClickInfo)
            }
            is HodlerDetailsEntity -> {
                (holder as HodlersViewHolder).bind(entity.coinHodler, entity.onClickHodler)
            }
            is HodlersEmptyOwnUserEntity -> {
                (holder as HodlersEmptyOwnUserViewHolder).bind(entity)
            }
            is HodlersEmptyOtherUserEntity -> {
                (holder as HodlersEmptyOtherUserViewHolder).bind(entity)
            }
            null -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A loaded item returns its viewType's ordinal; for example, a HodlerDetailsEntity gives
        // HODLER, ordinal 1. A not-yet-loaded placeholder is null and falls back to 0, so it gets
        // a HEADER holder that onBindViewHolder leaves unbound.
        return getItem(position)?.viewType?.ordinal ?: 0
    }

    class HodlersViewHolder(private val binding: ListItemCoinHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(hodler: CoinHodler?, onClickHodler: (String) -> Unit) {
            binding.apply {
                coinHodler = hodler
                // Applies the new holder at once instead of on the next frame, so a recycled row
                // doesn't briefly show the previous holder's values.
                executePendingBindings()

                // Each bind replaces the listener. A click does nothing when the holder or its
                // userName is null; otherwise it passes the userName to onClickHodler.
                hodlerItemCell.setOnClickListener {
                    hodler?.userName?.let {
                        onClickHodler(it)
                    }
                }
            }
        }
    }

    class HodlersHeaderViewHolder(private val binding: ListItemProfileHodlersHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(userName: String, onClickInfo: () -> Unit) {
            binding.apply {
                this.userName = userName

                marketValueInfo.setOnClickListener {
                    onClickInfo()
                }
            }
        }
    }

    class HodlersEmptyOwnUserViewHolder(private val binding: ListItemProfileEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(entity: HodlersEmptyOwnUserEntity) {
            binding.apply {
                // infoTextRes and ctaTextRes are string resource ids, resolved against the row's
                // context at bind time.
                infoText.text = root.context.getString(entity.infoTextRes)
                ctaText.text = root.context.getString(entity.ctaTextRes)

                ctaText.setOnClickListener {
                    entity.onClickCTA()
                }
            }
        }
    }

    class HodlersEmptyOtherUserViewHolder(private val binding: ListItemProfileEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(entity: HodlersEmptyOtherUserEntity) {
            binding.apply {
                infoText.text = root.context.getString(entity.infoTextRes)
                // The CTA is hidden and gets no listener, so this state shows only the info text.
                ctaText.isVisible = false
            }
        }
    }

}
