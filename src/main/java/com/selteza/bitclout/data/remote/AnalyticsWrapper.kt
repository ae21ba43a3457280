/*
 * Sends named analytics events with optional parameters to Amplitude and writes each one to the
 * debug log. Hilt shares a single instance, and its client is built once at construction with the
 * build's API key and with foreground tracking on the application. Callers pass an event constant
 * and a map keyed by the parameter constants, and fireEvent hands both to the private path that
 * turns the map into JSON and logs it.
 */
package com.selteza.bitclout.data.remote

import android.content.Context
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.selteza.bitclout.BuildConfig
import com.selteza.bitclout.MainApplication
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject
import timber.log.Timber

@Singleton
class AnalyticsWrapper @Inject constructor(@ApplicationContext context: Context) {

    companion object {
        // Events
        const val VIEWED_NOTIFICATION_SCREEN = "viewed_notification_screen"
        const val VIEWED_SIGNUP_SCREEN = "viewed_signup_screen"
        const val VIEWED_DM_SCREEN = "viewed_dm_screen"
        const val VIEWED_RECENT_FEED = "viewed_recent_feed"
        const val VIEWED_FOLLOWING_FEED = "viewed_following_feed"
        const val VIEWED_GLOBAL_FEED = "viewed_global_feed"
        const val VIEWED_SEARCH_SCREEN = "viewed_search_screen"
        const val VIEWED_WALLET_SCREEN = "viewed_wallet_screen"
        const val VIEWED_SEEDPHRASE_SECURITY_INFO = "viewed_seedphrase_security_info"
        const val GIFTED_DIAMOND = "gifted_diamond"
        const val VIEWED_PROFILE = "viewed_profile"
        const val VIEWED_POST = "viewed_post"
        const val LIKED_POST = "liked_post"
        const val VIEWED_CHAT = "viewed_chat"
        const val POSTED_MESSAGE = "posted_message"
        const val OPENED_FROM_NOTIF = "opened_app_from_notification"
        const val LOGGED_IN = "logged_in"
        const val LOGGED_OUT = "logged_out"

        // Parameters
        const val LEVEL = "level"
        const val IS_ME = "is_me"
        const val HAS_VIDEO_LINK = "has_video_link"
        const val HAS_IMAGE = "has_image"
        const val HAS_TEXT = "has_text"
        const val IS_COMMENT = "is_comment"
        const val IS_UNLIKE = "is_unlike"

        const val NOTIFICATION_TYPE = "type"
    }

    /**
     * Built eagerly during construction; the cast needs the application context to be a
     * MainApplication, or construction throws ClassCastException.
     */
    private val amplitude: AmplitudeClient =
        Amplitude.getInstance().initialize(context, BuildConfig.AMPLITUDE_API_KEY)
            .enableForegroundTracking(context.applicationContext as MainApplication)

    fun fireEvent(eventName: String, paramMap: Map<String, Any?> = hashMapOf()) {
        fireAmplitudeEvent(eventName, paramMap)
    }

    private fun fireAmplitudeEvent(event: String, map: Map<String, Any?>) {
        val params = JSONObject()
        // Null values are dropped before the JSON is built, so a null parameter is left out of the
        // event instead of being sent as null; for example, mapOf(IS_ME to true, LEVEL to null)
        // gives {"is_me":true}.
        map.filterValues { it != null }.forEach {
            params.put(it.key, it.value)
        }
        amplitude.logEvent(event, params)
        Timber.d("Amplitude: $event, $params")
    }
}
