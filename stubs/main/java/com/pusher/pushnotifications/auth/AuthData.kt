// Stand-in for Pusher Beams (com.pusher:push-notifications-android): AuthData, the headers and
// query parameters sent to the token endpoint.
package com.pusher.pushnotifications.auth

data class AuthData(
    val headers: Map<String, String> = emptyMap(),
    val queryParams: Map<String, String> = emptyMap()
)
