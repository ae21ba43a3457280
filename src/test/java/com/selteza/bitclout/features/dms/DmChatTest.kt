/*
 * Robolectric tests for one direct-message conversation, run against the stub server kept in
 * server. That server is used to check read state and stored messages and to deliver new ones.
 * openChat logs in, switches to the DMs tab, opens a contact's row and waits for messages. The
 * tests then read the chat's bound rows through messages and texts, which list newest first. They
 * cover alignment and avatars, marking as read, a pending-then-sent send, a failed send with
 * retry, large input amounts, and polling after the activity is paused and resumed. The list
 * helpers come from DmsListTest's companion object.
 */
package com.selteza.bitclout.features.dms

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.BitCloutActivity
import com.selteza.bitclout.R
import com.selteza.bitclout.databinding.FragmentDmChatBinding
import com.selteza.bitclout.databinding.ListItemDmMessageBinding
import com.selteza.bitclout.features.dms.DmsListTest.Companion.names
import com.selteza.bitclout.features.dms.DmsListTest.Companion.page
import com.selteza.bitclout.features.dms.DmsListTest.Companion.rows
import com.selteza.bitclout.stubserver.StubServer
import com.selteza.bitclout.stubserver.identity.IdentityPage
import com.selteza.bitclout.stubserver.identity.ShadowIdentityWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowIdentityWebView::class])
class DmChatTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = AppHarness.startServer()
    }

    @After
    fun stop() = AppHarness.stopServer()

    @Test
    fun openingAChat_showsBothSides_marksRead_andShowsNewMessages() {
        val activity = openChat("bob", "alice")
        val byText = messages(activity).associateBy { it.messageBody.text.toString() }
        // Own messages are biased fully right (1) and the contact's fully left (0).
        assertEquals(1f, bias(byText.getValue("Yes, all green.")), 0f)        // own: right
        assertEquals(0f, bias(byText.getValue("Hi Bob, did the build pass?")), 0f)
        // The contact's message shows the avatar.
        assertEquals(View.VISIBLE, byText.getValue("Hi Bob, did the build pass?").messageAvatar.visibility)

        // Going back shows the conversation list, where dave's conversation is still unread on the
        // server until its chat is opened.
        activity.onBackPressed()
        AppHarness.waitFor { names(activity).contains("dave") }
        assertTrue(server.hasUnreadFrom("bob", "dave"))
        rows(activity).first { it.textUserName.text.toString() == "dave" }.root.performClick()
        AppHarness.waitFor { texts(activity).contains("Hey, how do I buy a coin?") }
        AppHarness.waitFor { !server.hasUnreadFrom("bob", "dave") }

        // A message delivered by the server must show on its own. texts lists newest first, so it
        // has to become the first entry, and the longer 15-second wait leaves time for polling.
        server.deliverMessage("dave", "bob", "Are you there?")
        AppHarness.waitFor(15000) { texts(activity).firstOrNull() == "Are you there?" }
    }

    @Test
    fun sendingShowsPendingThenSent_andTheButtonNeedsText() {
        val activity = openChat("carol", "alice")
        val chat = chat(activity)
        val send = sendButton(chat)
        // Send stays disabled while the box is empty and becomes enabled once text is typed.
        assertFalse(send.isEnabled)
        chat.newMessageBox.setText("Thanks Alice!")
        AppHarness.settle(200)
        assertTrue(send.isEnabled)

        send.performClick()
        // Right after the click the message is shown with its sending indicator visible.
        AppHarness.waitFor { messages(activity).any { it.messageBody.text.toString() == "Thanks Alice!" && it.messageSending.visibility == View.VISIBLE } }
        AppHarness.waitFor { server.messageTexts("carol", "alice").last() == "Thanks Alice!" }
        AppHarness.waitFor {
            val sent = messages(activity).filter { it.messageBody.text.toString() == "Thanks Alice!" }
            // Once the server holds the message, exactly one copy remains, with its indicator gone
            // and biased right. The pending row is replaced, not duplicated.
            sent.size == 1 && sent[0].messageSending.visibility == View.GONE && bias(sent[0]) == 1f
        }
        assertEquals("", chat.newMessageBox.text.toString())
    }

    @Test
    fun aFailedSendOffersRetry_andRetrySendsIt() {
        val activity = openChat("carol", "alice")
        val chat = chat(activity)
        // failSigning makes signing fail, so the send fails before reaching the server and the
        // sending-failed dialog appears.
        IdentityPage.failSigning = true
        chat.newMessageBox.setText("Second try")
        sendButton(chat).performClick()
        AppHarness.waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(activity.getString(R.string.dm_sending_failed), dialog.titleView.text.toString())
        assertFalse(server.messageTexts("carol", "alice").contains("Second try"))
        AppHarness.waitFor { texts(activity).contains("Second try") }          // still shown as pending

        // The flag is cleared before the retry so the second attempt can be signed. The retry must
        // end with exactly one copy on screen.
        IdentityPage.failSigning = false
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        AppHarness.waitFor { server.messageTexts("carol", "alice").last() == "Second try" }
        AppHarness.waitFor { messages(activity).count { it.messageBody.text.toString() == "Second try" } == 1 }
    }

    /** The node spends all of alice's 40 coins as inputs, more nanos than an Int holds; her message still goes out. */
    @Test
    fun aSenderWithLargeInputsSends() {
        // 40 coins are 40,000,000,000 nanos, above Int's maximum of 2,147,483,647, and the message
        // must still reach the server.
        val activity = openChat("alice", "bob")
        val chat = chat(activity)
        chat.newMessageBox.setText("Green here too")
        sendButton(chat).performClick()
        AppHarness.waitFor { server.messageTexts("alice", "bob").last() == "Green here too" }
    }

    /** The chat stops polling while the app is away and polls again once it is back. */
    @Test
    fun newMessagesShowAfterTheAppComesBack() {
        // The controller is created here and passed in, so the test can pause and stop the
        // activity and then start and resume it again.
        val controller = AppHarness.launch()
        val activity = openChat("bob", "alice", controller)
        controller.pause().stop()
        controller.start().resume()
        // The message is delivered only after resuming, so it can only appear if polling started
        // again.
        server.deliverMessage("alice", "bob", "Back again?")
        AppHarness.waitFor(15000) { texts(activity).firstOrNull() == "Back again?" }
    }

    /**
     * The contact's row must be shown before it is clicked, and the chat is returned only once at
     * least one message row is attached.
     */
    private fun openChat(user: String, contact: String, controller: ActivityController<BitCloutActivity> = AppHarness.launch()): Activity {
        val activity = AppHarness.loggedIn(user, controller)
        AppHarness.binding(activity).menuBottomMain!!.selectedItemId = R.id.homeDMs
        AppHarness.waitFor { names(activity).contains(contact) }
        rows(activity).first { it.textUserName.text.toString() == contact }.root.performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "dmChatFragment" }
        AppHarness.waitFor { messages(activity).isNotEmpty() }
        return activity
    }

    private fun chat(activity: Activity): FragmentDmChatBinding = DataBindingUtil.getBinding(page(activity))!!

    /**
     * The send button is located by position, as the first child of the second child of the
     * message box's parent. Changing that layout's order breaks this lookup.
     */
    private fun sendButton(chat: FragmentDmChatBinding): View =
        ((chat.newMessageBox.parent as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0)

    private fun messages(activity: Activity): List<ListItemDmMessageBinding> {
        // Only rows currently attached to the list are read, not every adapter item. An empty list
        // is returned while the list is absent, so waits can keep polling.
        val list = page(activity).findViewById<RecyclerView>(R.id.message_list) ?: return emptyList()
        return (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ListItemDmMessageBinding>(list.getChildAt(it)) }
    }

    /** Message texts, newest first. */
    private fun texts(activity: Activity): List<String> = messages(activity).map { it.messageBody.text.toString() }

    /**
     * The message body's horizontal bias shows its side: 0 is left and 1 is right.
     */
    private fun bias(m: ListItemDmMessageBinding): Float =
        (m.messageBody.layoutParams as ConstraintLayout.LayoutParams).horizontalBias
}
