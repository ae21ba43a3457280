package com.selteza.bitclout

import android.content.Intent
import android.net.Uri
import com.selteza.bitclout.stubserver.identity.ShadowIdentityWebView
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): `mvn -B test -Dtest=StartApp` starts the stand-in server, launches the
 * app under Robolectric as a device would, prints the navigation destination and the visible texts,
 * and saves target/start.png. `-Dstart.link=<url>` starts it from a VIEW link instead of the launcher;
 * `-Dstart.user=<seed user>` logs in first (as a new user does, through the identity stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowIdentityWebView::class])
class StartApp {

    @After
    fun stop() = AppHarness.stopServer()

    @Test
    fun start() {
        val server = AppHarness.startServer()
        println("stand-in server: ${server.url()}")
        val link = System.getProperty("start.link")
        val intent = if (link.isNullOrEmpty()) AppHarness.launcherIntent()
        else AppHarness.launcherIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        var activity = AppHarness.launch(intent).get()
        System.getProperty("start.user")?.takeIf { it.isNotEmpty() }?.let { user ->
            AppHarness.logIn(activity, user)
            if (!link.isNullOrEmpty()) activity = AppHarness.launch(intent).get()
        }
        println("destination: ${AppHarness.destination(activity)}")
        println("texts: ${AppHarness.visibleTexts(activity.window.decorView)}")
        println("screenshot: ${AppHarness.screenshot(activity, File("target/start.png")).absolutePath}")
    }
}
