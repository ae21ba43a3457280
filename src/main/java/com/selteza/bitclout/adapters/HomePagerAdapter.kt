/*
 * Supplies the home screen's ViewPager2 with one feed fragment per tab: global, following and
 * recent. The item count is the size of the factory map. Each createFragment call runs that
 * position's lambda, so a new fragment is built each time.
 */
package com.selteza.bitclout.adapters

import androidx.fragment.app.Fragment
import androidx.paging.ExperimentalPagingApi
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selteza.bitclout.data.models.FeedType
import com.selteza.bitclout.features.home.HomeFeedFragment

/**
 * These values are also map keys and ViewPager2 positions, so they must stay contiguous from 0.
 */
const val GLOBAL_INDEX = 0
const val FOLLOWING_INDEX = 1
const val RECENT_INDEX = 2

@ExperimentalPagingApi
class HomePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        GLOBAL_INDEX to { HomeFeedFragment.newInstance(FeedType.GLOBAL) },
        FOLLOWING_INDEX to { HomeFeedFragment.newInstance(FeedType.FOLLOWING) },
        RECENT_INDEX to { HomeFeedFragment.newInstance(FeedType.RECENT) }
    )

    override fun getItemCount(): Int = tabFragmentsCreators.size

    /**
     * A position with no entry throws instead of returning a fragment.
     */
    override fun createFragment(position: Int): Fragment =
        tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
}
