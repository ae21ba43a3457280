package com.selteza.bitclout

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.navigation.findNavController
import com.selteza.bitclout.databinding.ActivityBitcloutBinding
import com.selteza.bitclout.features.base.launch.LaunchActivity
import com.selteza.bitclout.stubserver.StubServer
import com.selteza.bitclout.stubserver.identity.IdentityPage
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The host's part, shared by the start command (StartApp) and the tests: the stand-in server on
 * 127.0.0.1, the services pointed at it, LaunchActivity started as a launcher or link would, and
 * the main looper run until the app settles.
 */
object AppHarness {
    private var server: StubServer? = null

    fun startServer(): StubServer {
        server?.stop()
        IdentityPage.reset()
        val s = StubServer().start(0)
        s.systemProperties().forEach { (k, v) -> System.setProperty(k, v) }
        server = s
        return s
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    /** Starts LaunchActivity with [intent] (a launcher intent by default) and returns the BitCloutActivity it opens. */
    fun launch(intent: Intent = launcherIntent()): ActivityController<BitCloutActivity> {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup()
        val next = shadowOf(launch.get()).nextStartedActivity
            ?: error("LaunchActivity started nothing")
        val controller = Robolectric.buildActivity(BitCloutActivity::class.java, next).setup()
        settle()
        return controller
    }

    fun launcherIntent(): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), LaunchActivity::class.java)

    /** Runs the main looper while background work (network, Room) finishes. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [condition] holds, or fails after [millis]. */
    fun waitFor(millis: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Logs in as a seed user the way a person does: the login button, the seed-phrase sheet's
     * Continue, then the identity page (the stand-in posts its login message); ends on the home feed.
     */
    fun logIn(activity: Activity, username: String) {
        IdentityPage.loginPublicKey = IdentityPage.seedPublicKey(username)
        activity.findViewById<View>(R.id.login_button).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_login_continue) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_login_continue).performClick()
        waitFor { destination(activity) == "homeFeed" }
        settle()
    }

    /** Starts the app (or the given [controller]'s) and logs in as [username]; returns the BitCloutActivity on its home feed. */
    fun loggedIn(username: String, controller: ActivityController<BitCloutActivity> = launch()): BitCloutActivity =
        controller.get().also { logIn(it, username) }

    /** BitCloutActivity's data binding (its drawer, bottom navigation and progress overlay). */
    fun binding(activity: Activity): ActivityBitcloutBinding =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** The fragment shown by the nav host (home pager, view post, profile, gallery...). */
    fun screen(activity: Activity): Fragment =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostfragmentContainer)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** The swipe-down gesture's outcome: the layout shows its spinner and calls its listener. */
    fun pullToRefresh(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener
        layout.isRefreshing = true
        listener.onRefresh()
    }

    fun destination(activity: Activity): String? =
        activity.findNavController(R.id.navHostfragmentContainer).currentDestination?.label?.toString()
            ?: activity.findNavController(R.id.navHostfragmentContainer).currentDestination?.id
                ?.let { activity.resources.getResourceEntryName(it) }

    /** The texts of the visible TextViews of [root], in layout order. */
    fun visibleTexts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
