/*
 * Robolectric tests that drive the create-post screen as a user would, against the stub server
 * started before each test and stopped after it. Each test logs in, opens the composer from the
 * floating action button or a post's comment button, and waits for the navigation destination to
 * change. It then types into the bound views, clicks, and checks the view model and what the feed
 * shows afterwards. The image test also answers the activity's content request through
 * Robolectric's activity shadow. The steps must run in order, because each wait depends on the
 * screen state left by the step before it.
 */
package com.selteza.bitclout.features.createpost

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.R
import com.selteza.bitclout.databinding.FragmentCreatePostBinding
import com.selteza.bitclout.stubserver.identity.ShadowIdentityWebView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowIdentityWebView::class])
class CreatePostTest {

    @Before
    fun start() {
        AppHarness.startServer()
    }

    @After
    fun stop() = AppHarness.stopServer()

    /**
     * Reads the data binding of the currently shown screen's root view; the !! fails the test if
     * that view is not a create-post binding root.
     */
    private fun screen(activity: Activity) =
        DataBindingUtil.getBinding<FragmentCreatePostBinding>(AppHarness.screen(activity).requireView())!!

    @Test
    fun postWithAnImageFromTheGalleryShowsInTheFeed() {
        val activity = AppHarness.loggedIn("alice")
        // The first shown FloatingActionButton in a depth-first walk of the window opens the
        // composer.
        Screens.shown(activity.window.decorView, FloatingActionButton::class.java).first().performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "createPostFragment" }
        val b = screen(activity)

        // 281 characters is one over the 280 limit, so the counter reads "281/280", carries
        // exactly one red colour span, and the post button is disabled.
        b.texteditPost.setText("x".repeat(281))
        AppHarness.settle(300)
        val counter = b.textCharLimit.text as Spanned
        assertEquals("281/280", counter.toString())
        assertEquals(activity.getColor(R.color.flick_red), counter.getSpans(0, counter.length, ForegroundColorSpan::class.java).single().foregroundColor)
        assertFalse(b.buttonPost.isEnabled)

        // Replacing the text with a short body brings the count back under the limit and
        // re-enables posting.
        b.texteditPost.setText("A sunny day from the stub")
        AppHarness.settle(300)
        assertTrue(b.buttonPost.isEnabled)

        b.addImage.performClick()
        AppHarness.settle(300)
        val list = (ShadowDialog.getLatestDialog() as MaterialDialog).recyclerView
        // The dialog's list has no view holders until it is measured and laid out, and without
        // this findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 500, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()   // gallery
        AppHarness.settle(300)
        // A temporary .png file is created so its file URI can be handed back as the picked
        // content.
        val png = File.createTempFile("pick", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
        // The intent the app started for a result is taken from the shadow and checked to be a
        // GET_CONTENT request. Then RESULT_OK with the file URI is fed back, as if a picker had
        // answered.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // Posting waits until the view model holds the image, so the post goes out with it
        // attached.
        AppHarness.waitFor { b.viewmodel!!.image.value != null }

        b.buttonPost.performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "homeFeed" }
        AppHarness.waitFor { "Post successfully created" in AppHarness.visibleTexts(activity.window.decorView) }
        val row = Screens.post(activity, "A sunny day from the stub")
        // The image URL path comes from the server's upload, so it contains "/images/".
        assertTrue(row.post!!.imageUrl!!.contains("/images/"))
    }

    @Test
    fun replyShowsItsParentAndAppearsUnderThePost() {
        val activity = AppHarness.loggedIn("alice")
        // Tapping the comment button of bob's post opens the composer in reply mode, with the
        // parent's author shown and the button labelled "Reply".
        Screens.post(activity, "Second post, cc @alice #bitclout").postComments.performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "createPostFragment" }
        val b = screen(activity)
        AppHarness.waitFor { b.textReplyingTo.text.toString() == "Replying to @bob" }
        assertEquals("Reply", b.buttonPost.text.toString())

        b.texteditPost.setText("Thanks, Bob")
        AppHarness.settle(300)
        b.buttonPost.performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "homeFeed" }
        // Opening the parent post's thread shows the reply under it; Screens.post fails the wait
        // if the reply is missing.
        Screens.post(activity, "Second post, cc @alice #bitclout").bodyText.performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "viewPostFragment" }
        Screens.post(activity, "Thanks, Bob")
    }

    @Test
    fun discardingTypedTextAsksFirst() {
        val activity = AppHarness.loggedIn("alice")
        Screens.shown(activity.window.decorView, FloatingActionButton::class.java).first().performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "createPostFragment" }
        val b = screen(activity)
        b.texteditPost.setText("Half a thought")
        AppHarness.settle(300)
        // Closing with typed text does not leave at once. It shows a confirmation dialog, and the
        // destination stays on the composer until the positive action is clicked.
        b.buttonClose.performClick()
        AppHarness.settle(300)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Discard post?", dialog.titleView.text.toString())
        assertEquals("createPostFragment", AppHarness.destination(activity))
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "homeFeed" }
    }

    @Test
    fun unknownMediaLinkShowsTheMediaError() {
        val activity = AppHarness.loggedIn("alice")
        Screens.shown(activity.window.decorView, FloatingActionButton::class.java).first().performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "createPostFragment" }
        val b = screen(activity)
        b.addMedia.performClick()
        AppHarness.settle(300)
        // A YouTube link is turned into its embed URL in the view model's media value. A
        // non-embeddable link then shows the media error text inside the screen.
        b.texteditMedia.setText("https://www.youtube.com/watch?v=dQw4w9WgXcQ")
        AppHarness.waitFor { b.viewmodel!!.media.value != null }
        assertEquals("https://www.youtube.com/embed/dQw4w9WgXcQ", b.viewmodel!!.media.value.toString())
        b.texteditMedia.setText("https://example.org/page")
        AppHarness.waitFor { "This link cannot be embedded" in AppHarness.visibleTexts(b.root) }
    }
}
