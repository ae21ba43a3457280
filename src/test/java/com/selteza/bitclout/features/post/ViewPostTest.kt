/*
 * Drives the post screen against a StubServer that is started before each test and stopped after
 * it. A feed row opens the post with its comments. A comment then opens as its own post with its
 * reply. A like on that post is counted on screen and recorded by the server for dave.
 */
package com.selteza.bitclout.features.post

import androidx.recyclerview.widget.RecyclerView
import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.R
import com.selteza.bitclout.features.home.FeedUi
import com.selteza.bitclout.stubserver.StubServer
import com.selteza.bitclout.stubserver.identity.ShadowIdentityWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowIdentityWebView::class])
class ViewPostTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = AppHarness.startServer()
    }

    @After
    fun stop() = AppHarness.stopServer()

    /**
     * The list is looked up again on each call, because opening a reply replaces the screen and
     * its views.
     */
    private fun postList(activity: androidx.fragment.app.FragmentActivity): RecyclerView =
        AppHarness.screen(activity).requireView().findViewById(R.id.view_post_recycler)

    @Test
    fun postOpensWithItsComments_aReplyOpensWithItsReply_likeFromThePost() {
        val activity = AppHarness.loggedIn("dave")
        FeedUi.row(FeedUi.tab(activity, 0).binding.feedList, "Welcome to the stub node").binding.backgroundPost.performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "viewPostFragment" }
        FeedUi.row(postList(activity), "Nice picture")
        // The post's own body comes first, followed by its comment and then that comment's reply.
        val expected = listOf("Welcome to the stub node! #bitclout", "Glad to be here!", "Nice picture")
        AppHarness.waitFor { FeedUi.bodies(postList(activity)) == expected }
        assertEquals(expected, FeedUi.bodies(postList(activity)))

        // The current screen is kept so the next wait can tell the reply's screen apart from it,
        // since both report the same destination name.
        val post = AppHarness.screen(activity)
        FeedUi.row(postList(activity), "Glad to be here!").binding.backgroundPost.performClick()
        AppHarness.waitFor { AppHarness.screen(activity) !== post && AppHarness.destination(activity) == "viewPostFragment" }
        FeedUi.row(postList(activity), "Welcome, Bob")
        assertEquals(listOf("Glad to be here!", "Welcome, Bob"), FeedUi.bodies(postList(activity)))

        val likes = FeedUi.row(postList(activity), "Glad to be here!").binding.postLikes
        // The count starts at 1. One click must raise it to 2 on screen and also make the server
        // record dave liking c1.
        assertEquals("1", likes.text.toString())
        likes.performClick()
        AppHarness.waitFor { FeedUi.row(postList(activity), "Glad to be here!").binding.postLikes.text.toString() == "2" }
        AppHarness.waitFor { server.likes("dave", "c1") }
    }
}
