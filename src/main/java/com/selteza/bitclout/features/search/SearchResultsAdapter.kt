/*
 * Shows user search results in a RecyclerView, diffing each submitted list with
 * SearchResultsDiffCallback. It builds one view holder per visible row and hands the click
 * callback into each bind.
 */
package com.selteza.bitclout.features.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.databinding.ItemSearchUserResultBinding

class SearchResultsAdapter(private val onClickResult: (String) -> Unit) :
        ListAdapter<User, SearchResultViewHolder>(SearchResultsDiffCallback()) {

    /**
     * attachToRoot is false because the RecyclerView adds the row view to itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder =
            SearchResultViewHolder(
                    parent.context,
                    ItemSearchUserResultBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    )
            )

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        with(getItem(position)) {
            holder.bind(this, onClickResult)
        }
    }
}
