// Stand-in for Pusher Beams (com.pusher:push-notifications-android), whose dependencies are not
// served and whose start() needs Firebase: a plain replacement with only the members the app calls.
// No push service runs; setUserId fetches the Beams token from the app's token endpoint and keeps
// the user id.
package com.pusher.pushnotifications

import android.content.Context
import com.pusher.pushnotifications.auth.BeamsTokenProvider

object PushNotifications {
    private var instanceId: String? = null

    /** The user id of the last successful setUserId, or null. */
    @JvmStatic
    var userId: String? = null
        private set

    @JvmStatic
    fun start(context: Context, instanceId: String) {
        this.instanceId = instanceId
    }

    /** Fetches a token for userId off the calling thread, then reports to callback. */
    @JvmStatic
    fun setUserId(userId: String, tokenProvider: BeamsTokenProvider, callback: BeamsCallback<Void, PusherCallbackError>) {
        Thread {
            try {
                tokenProvider.fetchToken(userId)
                this.userId = userId
                callback.onSuccess()
            } catch (e: Exception) {
                callback.onFailure(PusherCallbackError(e.message ?: e.toString(), e))
            }
        }.start()
    }

    @JvmStatic
    fun clearAllState() {
        userId = null
    }

    @JvmStatic
    fun stop() {
        userId = null
        instanceId = null
    }
}
