/*
 * Supplies the two profile tabs to a ViewPager2. A map from tab index to a factory lambda builds a
 * fresh posts or creator-coin fragment for the given user each time one is requested.
 */
package com.selteza.bitclout.features.profile

import androidx.fragment.app.Fragment
import androidx.paging.ExperimentalPagingApi
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selteza.bitclout.data.models.User

const val PROFILE_POSTS_INDEX = 0
const val PROFILE_COINS_INDEX = 1

/**
 * View pager fragment manager
 */
@ExperimentalPagingApi
class ProfilePagerAdapter(fragment: Fragment, private val user: User) : FragmentStateAdapter(fragment) {
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        PROFILE_POSTS_INDEX to { ProfilePostsFragment.newInstance(user) },
        PROFILE_COINS_INDEX to { ProfileCreatorCoinFragment.newInstance(user) }
    )

    override fun getItemCount(): Int {
        return tabFragmentsCreators.size
    }

    override fun createFragment(position: Int): Fragment {
        // A position with no entry in the map throws instead of returning a placeholder fragment.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
