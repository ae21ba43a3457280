/*
 * Robolectric test that opens a post's image from the global feed, checks that the gallery screen
 * appears, and closes it to return home. It runs against the stub server started before the test
 * and stopped after it.
 */
package com.selteza.bitclout.features.home

import android.view.ViewGroup
import android.widget.ImageView
import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.R
import com.selteza.bitclout.stubserver.identity.ShadowIdentityWebView
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowIdentityWebView::class])
class GalleryTest {
    @Before
    fun start() {
        AppHarness.startServer()
    }

    @After
    fun stop() = AppHarness.stopServer()

    @Test
    fun tappingAPostImageOpensTheGallery_closeReturnsToTheFeed() {
        val activity = AppHarness.loggedIn("alice")
        FeedUi.row(FeedUi.tab(activity, 0).binding.feedList, "Sunset").binding.postImage.performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "galleryFragment" }

        val gallery = AppHarness.screen(activity).requireView() as ViewGroup
        // The close button is taken as the first direct child of the gallery root that is an
        // ImageView but not the full-screen photo. Moving it deeper in the layout breaks this
        // lookup.
        val close = (0 until gallery.childCount).map { gallery.getChildAt(it) }
            .first { it is ImageView && it.id != R.id.full_screen_photo_view }
        close.performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "homeFeed" }
    }
}
