// Stand-in for Pusher Beams (com.pusher:push-notifications-android): PusherCallbackError.
package com.pusher.pushnotifications

data class PusherCallbackError(val message: String, val cause: Throwable?)
