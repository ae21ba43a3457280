/*
 * Gives a ViewPager2 one post-search results fragment per filter tab, keyed by the index constants
 * below. Tab position maps straight to a SearchFilterType through a table of creator lambdas.
 */
package com.selteza.bitclout.features.search

import androidx.fragment.app.Fragment
import androidx.paging.ExperimentalPagingApi
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selteza.bitclout.data.models.SearchFilterType

const val TOP_INDEX = 0
const val LATEST_INDEX = 1
const val PHOTO_INDEX = 2
const val VIDEO_INDEX = 3
const val LINKS_INDEX = 4

@ExperimentalPagingApi
class SearchPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Keys 0 to 4 are contiguous, so every position below the count of 5 has a creator, and each
     * call builds a new fragment rather than reusing one.
     */
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
            TOP_INDEX to { PostSearchResultsFragment.newInstance(SearchFilterType.TOP) },
            LATEST_INDEX to { PostSearchResultsFragment.newInstance(SearchFilterType.LATEST) },
            PHOTO_INDEX to { PostSearchResultsFragment.newInstance(SearchFilterType.PHOTO) },
            VIDEO_INDEX to { PostSearchResultsFragment.newInstance(SearchFilterType.VIDEO) },
            LINKS_INDEX to { PostSearchResultsFragment.newInstance(SearchFilterType.LINKS) }
    )

    override fun getItemCount(): Int = tabFragmentsCreators.size

    override fun createFragment(position: Int): Fragment {
        // A position outside 0..4 finds no creator and throws IndexOutOfBoundsException.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
