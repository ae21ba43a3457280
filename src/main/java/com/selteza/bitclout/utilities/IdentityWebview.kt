/*
 * A WebView with JavaScript enabled that exchanges window.postMessage calls with the BitClout
 * identity site. Callers load the login, signup or embed page and register a callback with
 * messageReceivedListener. Each page message arrives as JSON in MessageHandler.postMessage, is
 * mapped to an IdentityMessage subtype by its method field, is acknowledged by id and is then
 * passed on. signTransaction, decryptMessages and createJWT send requests tagged with a
 * caller-chosen id, and the page's replies return through the same handler.
 */
package com.selteza.bitclout.utilities

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.selteza.bitclout.data.dto.identity.IdentityMessage
import com.selteza.bitclout.data.models.EncryptedIdentityMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject

class IdentityWebview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        settings.javaScriptEnabled = true
        // DOM storage gives the identity page's script access to localStorage and sessionStorage.
        settings.domStorageEnabled = true
    }

    fun navigateToLogin() {
        loadUrl(LOGIN_URL)
    }

    fun navigateToSignup() {
        loadUrl(SIGNUP_URL)
    }

    fun navigateToEmbed() {
        loadUrl(EMBED_URL)
    }

    /**
     * An interface added here takes effect on the next page load, so register it before
     * navigating. The page then calls bitcloutIdentityAppInterface.postMessage(data,
     * transferList).
     */
    fun messageReceivedListener(callback: (IdentityMessage) -> Unit) {
        addJavascriptInterface(
            MessageHandler(
                onDataReceived = callback,
                respondToMessageWithIdCallback = ::postAcknowledgeMessageToIdentity
            ),
            "bitcloutIdentityAppInterface"
        )
    }

    private fun postAcknowledgeMessageToIdentity(id: String) {
        // The script runs on the view's thread via post. JSONObject.quote escapes the id into a
        // valid JavaScript string literal.
        post {
            evaluateJavascript(
                "window.postMessage({service: 'identity',id: ${JSONObject.quote(id)}})",
                null
            )
        }
    }

    fun signTransaction(
        messageId: String,
        transactionHex: String,
        accessLevelHmac: String,
        encryptedSeedHex: String
    ) {
        post {
            evaluateJavascript(
                "window.postMessage({service: 'identity',id: ${JSONObject.quote(messageId)},method: 'sign',payload: {accessLevel: $ACCESS_LEVEL, accessLevelHmac: ${JSONObject.quote(accessLevelHmac)},encryptedSeedHex: ${JSONObject.quote(encryptedSeedHex)}, transactionHex: ${JSONObject.quote(transactionHex)}}})",
                null
            )
        }
    }

    fun decryptMessages(
        messageId: String,
        encryptedMessages: List<EncryptedIdentityMessage>,
        accessLevelHmac: String,
        encryptedSeedHex: String
    ) {
        // Each message becomes a JavaScript entity, and the entities are joined with commas into
        // the array literal; an empty list sends encryptedMessages: [].
        val encryptedHexString = encryptedMessages.joinToString(",") { it.toJavascriptEntity() }
        post {
            evaluateJavascript(
                "window.postMessage({service: 'identity',id: ${JSONObject.quote(messageId)},method: 'decrypt',payload: {accessLevel: $ACCESS_LEVEL, accessLevelHmac: ${JSONObject.quote(accessLevelHmac)},encryptedSeedHex: ${JSONObject.quote(encryptedSeedHex)},encryptedMessages: [$encryptedHexString]}})",
                null
            )
        }
    }

    fun createJWT(
        messageId: String,
        accessLevelHmac: String,
        encryptedSeedHex: String
    ) {
        post {
            evaluateJavascript(
                "window.postMessage({service: 'identity',id: ${JSONObject.quote(messageId)},method: 'jwt',payload: {accessLevel: $ACCESS_LEVEL, accessLevelHmac: ${JSONObject.quote(accessLevelHmac)},encryptedSeedHex: ${JSONObject.quote(encryptedSeedHex)}}})",
                null
            )
        }
    }

    class MessageHandler(
        val onDataReceived: (IdentityMessage) -> Unit,
        val respondToMessageWithIdCallback: (String) -> Unit
    ) {
        /**
         * The method field selects the subtype: initialize and login have their own classes, the
         * empty label maps to responses, and IdentityUnknownMessage is passed as the fallback
         * class.
         */
        private val typeAdapterFactory: RuntimeTypeAdapterFactory<IdentityMessage> =
            RuntimeTypeAdapterFactory.of(
                IdentityMessage::class.java,
                "method",
                false,
                IdentityMessage.IdentityUnknownMessage::class.java
            )
                .registerSubtype(IdentityMessage.IdentityInitializeMessage::class.java, "initialize")
                .registerSubtype(IdentityMessage.IdentityLoginMessage::class.java, "login")
                .registerSubtype(IdentityMessage.IdentityResponseMessage::class.java, "")
        private val gson: Gson = GsonBuilder()
            .registerTypeAdapterFactory(typeAdapterFactory)
            .create()

        /**
         * The page's JavaScript calls this on a WebView background thread, and both callbacks run
         * on that thread. Messages that carry an id are acknowledged before the listener sees
         * them.
         */
        @JavascriptInterface
        fun postMessage(data: String, transferList: String): Boolean {
            Log.d("IdentityWebview Raw message", "length ${data.length}")

            // Malformed JSON makes fromJson throw, and nothing here catches it, so neither
            // callback runs.
            val deserializedData: IdentityMessage = gson.fromJson(data, IdentityMessage::class.java)

            Log.d(
                "IdentityWebview Deserialised message",
                deserializedData.javaClass.name
            )

            deserializedData.id?.let {
                respondToMessageWithIdCallback.invoke(
                    it
                )
            }
            onDataReceived.invoke(deserializedData)
            return true
        }
    }

    companion object {
        /**
         * Access level 4 goes into all three page URLs and into every sign, decrypt and JWT
         * request.
         */
        private const val ACCESS_LEVEL: Int = 4
        private const val LOGIN_URL =
            "https://identity.bitclout.com/log-in?accessLevelRequest=$ACCESS_LEVEL&webview=true&hideGoogle=true"
        private const val SIGNUP_URL =
            "https://identity.bitclout.com/signup?accessLevelRequest=$ACCESS_LEVEL&webview=true"
        private const val EMBED_URL =
            "https://identity.bitclout.com/embed?accessLevelRequest=$ACCESS_LEVEL&webview=true"
    }
}
