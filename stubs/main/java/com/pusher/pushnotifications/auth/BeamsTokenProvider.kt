// Stand-in for Pusher Beams (com.pusher:push-notifications-android): BeamsTokenProvider. Like the
// real one, it GETs authURL with the AuthData's headers and query parameters plus user_id, and
// reads "token" from the JSON answer.
package com.pusher.pushnotifications.auth

import com.google.gson.JsonParser
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class BeamsTokenProvider(private val authURL: String, private val authDataGetter: AuthDataGetter) {

    fun fetchToken(userId: String): String {
        val authData = authDataGetter.getAuthData()
        val url = authURL.toHttpUrl().newBuilder().apply {
            authData.queryParams.forEach { (name, value) -> addQueryParameter(name, value) }
            addQueryParameter("user_id", userId)
        }.build()
        val request = Request.Builder().url(url).apply {
            authData.headers.forEach { (name, value) -> header(name, value) }
        }.build()
        OkHttpClient().newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                throw IllegalStateException("Token endpoint answered ${response.code}: $body")
            }
            return JsonParser.parseString(body).asJsonObject.get("token").asString
        }
    }
}
