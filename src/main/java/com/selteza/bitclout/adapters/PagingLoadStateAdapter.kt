/*
 * Shows the load state of a paged RecyclerView list as one extra row. LoadStateAdapter asks
 * onCreateViewHolder for a holder whose views are all built in code, then calls onBindViewHolder
 * with each new state to show the matching child. The retry button calls the lambda given to the
 * constructor, which is how the list's owner restarts a failed load.
 */
package com.selteza.bitclout.adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selteza.bitclout.R

/** Header/footer of a paged list: a progress bar while loading, a retry button after an error. */
class PagingLoadStateAdapter(
    private val retryCallback: () -> Unit
) : LoadStateAdapter<PagingLoadStateAdapter.LoadStateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val container = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // A factory rather than one value, so each child gets its own centred LayoutParams
        // instance instead of sharing one object.
        val childParams = {
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }
        val progressBar = ProgressBar(parent.context)
        val retryButton = Button(parent.context).apply {
            setText(R.string.retry)
            setOnClickListener { retryCallback() }
        }
        container.addView(progressBar, childParams())
        container.addView(retryButton, childParams())
        return LoadStateViewHolder(container, progressBar, retryButton)
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        // Both children sit centred in the same FrameLayout, and each state makes exactly one of
        // them visible. LoadStateAdapter's default only shows this row for Loading or Error.
        holder.progressBar.isVisible = loadState is LoadState.Loading
        holder.retryButton.isVisible = loadState is LoadState.Error
    }

    class LoadStateViewHolder(
        container: FrameLayout,
        val progressBar: ProgressBar,
        val retryButton: Button
    ) : RecyclerView.ViewHolder(container)
}
