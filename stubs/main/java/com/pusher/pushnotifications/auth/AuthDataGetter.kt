// Stand-in for Pusher Beams (com.pusher:push-notifications-android): AuthDataGetter.
package com.pusher.pushnotifications.auth

interface AuthDataGetter {
    fun getAuthData(): AuthData
}
