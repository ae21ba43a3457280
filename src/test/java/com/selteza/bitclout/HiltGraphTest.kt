package com.selteza.bitclout

import androidx.lifecycle.ViewModelProvider
import com.selteza.bitclout.features.base.launch.LaunchActivity
import com.selteza.bitclout.features.home.HomeViewPagerViewModel
import com.selteza.bitclout.features.login.LoginViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * MainApplication builds its Dagger component (generated at build time from
 * MainApplication_HiltComponents), and a Hilt activity gets committed, constructor-injected
 * ViewModels from that graph through HiltViewModelFactory.
 */
@RunWith(RobolectricTestRunner::class)
class HiltGraphTest {

    @Test
    fun applicationComponentIsBuilt() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        assertTrue(app.generatedComponent() is MainApplication_HiltComponents.SingletonC)
        assertSame(app.generatedComponent(), app.generatedComponent())
    }

    @Test
    fun viewModelsComeFromTheHiltGraph() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).create().get()
        val provider = ViewModelProvider(activity)
        // Neither has a no-argument constructor, so only the Hilt graph can build them.
        val homeViewPager = provider.get(HomeViewPagerViewModel::class.java)
        assertNotNull(homeViewPager)
        assertSame(homeViewPager, provider.get(HomeViewPagerViewModel::class.java))
        assertNotNull(provider.get(LoginViewModel::class.java))
    }
}
