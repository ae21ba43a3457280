package com.selteza.bitclout.stubserver.identity

import android.app.Application
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selteza.bitclout.stubserver.StubCrypto
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The identity page stand-in on a plain WebView with a fake app interface. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowIdentityWebView::class])
class ShadowIdentityWebViewTest {
    class FakeAppInterface {
        val messages = mutableListOf<JsonObject>()

        @JavascriptInterface
        fun postMessage(data: String, transferList: String): Boolean {
            messages += JsonParser.parseString(data).asJsonObject
            return true
        }
    }

    @Before
    fun setUp() = IdentityPage.reset()

    @Test
    fun logInPagePostsLoginAndSignsForThatUser() {
        val bob = IdentityPage.seedPublicKey("bob")!!
        IdentityPage.loginPublicKey = bob
        val app = FakeAppInterface()
        val webView = WebView(RuntimeEnvironment.getApplication())
        webView.addJavascriptInterface(app, IdentityPage.INTERFACE_NAME)

        webView.loadUrl("https://identity.bitclout.com/log-in?accessLevelRequest=4&webview=true")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("initialize", "login"), app.messages.map { it.get("method").asString })
        val login = app.messages[1].getAsJsonObject("payload")
        assertEquals(bob, login.get("publicKeyAdded").asString)
        val seedHex = login.getAsJsonObject("users").getAsJsonObject(bob).get("encryptedSeedHex").asString

        // An ack gets no answer; a sign request is answered with its id and method.
        webView.evaluateJavascript("window.postMessage({service: 'identity',id: \"m0\"})", null)
        webView.evaluateJavascript(
            "window.postMessage({service: 'identity',id: \"m1\",method: 'sign',payload: {accessLevel: 4, accessLevelHmac: \"h\",encryptedSeedHex: ${JSONObject.quote(seedHex)}, transactionHex: \"abcd\"}})",
            null
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, app.messages.size)
        val reply = app.messages[2]
        assertEquals("m1", reply.get("id").asString)
        assertEquals("sign", reply.get("method").asString)
        assertTrue(StubCrypto.verify(reply.getAsJsonObject("payload").get("signedTransactionHex").asString, bob))
    }
}
