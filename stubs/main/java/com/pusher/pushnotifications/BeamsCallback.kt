// Stand-in for Pusher Beams (com.pusher:push-notifications-android): BeamsCallback.
package com.pusher.pushnotifications

interface BeamsCallback<T, E> {
    fun onSuccess(vararg values: T)
    fun onFailure(error: E)
}
