/*
 * Turns a user-supplied media link into an embeddable player URL for YouTube, Vimeo, Spotify,
 * SoundCloud or TikTok by checking the host and then rewriting the link with a regex. The instance
 * method returns an RxJava Single; SoundCloud and TikTok short links are first resolved through a
 * HEAD request, and any unrecognised or unparsable link ends in onError. The companion's
 * synchronous variant handles only YouTube, Vimeo and Spotify and returns the input unchanged when
 * it cannot convert it. Both paths share the companion's host checks, embed-URL validators and URL
 * builders.
 */
package com.selteza.bitclout.data.usecases

import android.net.Uri
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.util.regex.Pattern
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class MediaLinkUseCase @Inject constructor(){
    fun getEmbedUrlAsync(link: String): Single<String> {
        val uri = Uri.parse(link)
        if (uri.scheme == null && !link.startsWith("https://") && !link.startsWith("http://")) {
            return getEmbedUrlAsync("https://$link")
        }
        return Single.create { emitter ->
            if (isValidEmbedUrl(link)) {
                emitter.onSuccess(link)
            } else if (isYouTubeLink(link)) {
                val url = constructYouTubeEmbedUrl(link)
                if (url == null) {
                    emitter.onError(Exception())
                } else {
                    emitter.onSuccess(url)
                }
            } else if (isVimeoLink(link)) {
                val url = constructVimeoEmbedUrl(link)
                if (url == null) {
                    emitter.onError(Exception())
                } else {
                    emitter.onSuccess(url)
                }
            } else if (isSpotifyLink(link)) {
                val url = constructSpotifyEmbedUrl(link)
                if (url == null) {
                    emitter.onError(Exception())
                } else {
                    emitter.onSuccess(url)
                }
            } else if (isSoundCloudLink(link)) {
                // Short SoundCloud links may need a network round trip, so this path subscribes to
                // the inner Single and forwards its success or error to the outer emitter.
                constructSoundCloudEmbedUrl(link).subscribe({
                    emitter.onSuccess(it)
                }, {
                    emitter.onError(it)
                })
            } else if (isTikTokLink(link)) {
                constructTikTokEmbedUrl(link).subscribe({
                    emitter.onSuccess(it)
                }, {
                    emitter.onError(it)
                })
            } else {
                // Hosts outside the five supported platforms end in a plain Exception.
                emitter.onError(Exception())
            }
        }
    }

    private fun constructTikTokEmbedUrl(link: String): Single<String> {
        return Single.create { emitter ->
            val uri = Uri.parse(link)
            if (uri != null) {
                // A vm.tiktok.com short link is redirected to the full video URL first, and the
                // embed id is read from that final URL.
                if (uri.host == "vm.tiktok.com") {
                    resolveShortenedUri(link).subscribe({
                        constructTikTokEmbedUrlFromFullUri(it)?.let { url -> emitter.onSuccess(url) } ?: emitter.onError(Exception())
                    }, {
                        emitter.onError(it)
                    })
                } else {
                    constructTikTokEmbedUrlFromFullUri(link)?.let { url -> emitter.onSuccess(url) } ?: emitter.onError(Exception())
                }
            }
        }
    }

    private fun constructSoundCloudEmbedUrl(link: String): Single<String> {
        return Single.create { emitter ->
            val uri = Uri.parse(link)
            if (uri != null) {
                // soundcloud.app.goo.gl short links are expanded the same way before the track
                // path is extracted.
                if (uri.host == "soundcloud.app.goo.gl") {
                    resolveShortenedUri(link).subscribe({
                        constructSoundCloudEmbedUrlFromFullUri(it)?.let { url -> emitter.onSuccess(url) } ?: emitter.onError(Exception())
                    }, {
                        emitter.onError(it)
                    })
                } else {
                    constructSoundCloudEmbedUrlFromFullUri(link)?.let { url -> emitter.onSuccess(url) } ?: emitter.onError(Exception())
                }
            }
        }
    }

    private fun resolveShortenedUri(link: String): Single<String> {
        // A HEAD request fetches only headers, and the emitter is signalled from OkHttp's callback
        // thread, not from the subscribing thread.
        return Single.create { emitter ->
            val okHttpClient = OkHttpClient()
            val request = Request.Builder()
                .url(link)
                .method("HEAD", null)
                .build()
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    emitter.onError(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // The request of the final response holds the URL after all redirects
                    response.use { emitter.onSuccess(it.request.url.toString()) }
                }
            })

        }
    }

    private fun constructTikTokEmbedUrlFromFullUri(link: String): String? {
        val regex = "^.*((tiktok\\.com\\/)(v\\/)|(@[A-Za-z0-9_.-]{2,24}\\/video\\/)|(embed\\/v2\\/))(\\d{0,30}).*"
        val matches = regex.toRegex().find(link)
        // groupValues is non-null whenever a match exists, so null is returned only when the regex
        // does not match at all.
        matches?.groupValues?.get(6)?.let {
            return  "https://www.tiktok.com/embed/v2/$it"
        }
        return null
    }

    private fun constructSoundCloudEmbedUrlFromFullUri(link: String): String? {
        val regex = "^.*(soundcloud.com/([a-z0-9-_]+)/(sets/)?([a-z0-9-_]+)).*"
        val matches = regex.toRegex().find(link)
        matches?.groupValues?.get(1)?.let {
            return  "https://w.soundcloud.com/player/?url=https://$it${"?hide_related=true"}&${"show_comments=false"}"
        }
        return null
    }

    private fun isTikTokLink(link: String) = Uri.parse(link)?.host?.let { isHostOf(it, "tiktok.com") } == true

    companion object {
        /**
         * Never fails: an unsupported platform or failed extraction returns the original link, and
         * SoundCloud and TikTok links are never rewritten here.
         */
        fun getEmbedMediaUrlSynchronous(link: String): String {
            val uri = Uri.parse(link)
            if (uri.scheme == null && !link.startsWith("https://") && !link.startsWith("http://")) {
                return getEmbedMediaUrlSynchronous("https://$link")
            }
            if (isValidEmbedUrl(link)) {
                return link
            }
            val url: String?
            if (isYouTubeLink(link)) {
                url = constructYouTubeEmbedUrl(link)
            } else if (isVimeoLink(link)) {
                url = constructVimeoEmbedUrl(link)
            } else if (isSpotifyLink(link)) {
                url = constructSpotifyEmbedUrl(link)
            } else {
                url = null
            }
            if (url == null) {
                return link
            }
            return url
        }

        private fun isValidEmbedUrl(link: String): Boolean {
            // Each validator uses Pattern.matches, which must match the whole string, so an embed
            // URL with extra text appended is not treated as already valid.
            return isValidYouTubeEmbedUrl(link) || isValidVimeoEmbedUrl(link) || isValidTikTokEmbedUrl(link) || isValidSoundcloudEmbedUrl(link) || isValidSpotifyEmbedUrl(link)
        }

        private fun isValidSoundcloudEmbedUrl(link: String): Boolean {
            val pattern = "https://w\\.soundcloud\\.com/player/?url=https:\\/\\/soundcloud.com\\/([a-z0-9-_]+)\\/(sets\\/)?([a-z0-9-_]+)?${"hide_related=true"}&${"show_comments=false"}"
            return Pattern.matches(pattern, link)
        }

        private fun isValidSpotifyEmbedUrl(link: String): Boolean {
            val pattern = "(https://pen\\.spotify\\.com/embed/track/[A-Za-z0-9]{0,25})"
            return Pattern.matches(pattern, link)
        }

        private fun isValidVimeoEmbedUrl(link: String): Boolean {
            val pattern = "(https://player\\.vimeo\\.com/video/(\\d{0,15}))"
            return Pattern.matches(pattern, link)
        }

        private fun isValidYouTubeEmbedUrl(link: String): Boolean {
            val pattern = "(https://www\\.youtube\\.com/embed/[A-Za-z0-9_-]{11})"
            return Pattern.matches(pattern, link)
        }

        private fun isValidTikTokEmbedUrl(link: String): Boolean {
            val pattern = "(https://www\\.tiktok\\.com/embed/v2/(\\d{0,30}))"
            return Pattern.matches(pattern, link)
        }

        private fun isHostOf(host: String, domain: String): Boolean {
            // Compares case-insensitively and accepts the domain itself or a subdomain.
            // "m.youtube.com" matches "youtube.com", but "notyoutube.com" does not, because a dot
            // must come before the domain.
            val normalized = host.lowercase()
            return normalized == domain || normalized.endsWith(".$domain")
        }

        fun isVimeoLink(link: String) = Uri.parse(link)?.host?.let { isHostOf(it, "vimeo.com") } == true
        fun isYouTubeLink(link: String) = Uri.parse(link).host?.let { isHostOf(it, "youtube.com") || isHostOf(it, "youtu.be") } ?: false
        fun isSoundCloudLink(link: String) = Uri.parse(link)?.host?.let { isHostOf(it, "soundcloud.com") || isHostOf(it, "soundcloud.app.goo.gl") } ?: false
        fun isSpotifyLink(link: String) = Uri.parse(link)?.host?.let { isHostOf(it, "spotify.com") } ?: false
        private fun constructYouTubeEmbedUrl(link: String): String? {
            val regex = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/\\w\\/)|(embed\\/)|(watch\\?))\\??v?=?([A-Za-z0-9_-]{11}).*"
            val matches = regex.toRegex().find(link)
            matches?.groupValues?.get(7)?.let {
                return "https://www.youtube.com/embed/$it"
            }
            return null
        }

        private fun constructVimeoEmbedUrl(link: String): String? {
            val regex = "^.*((player\\.)?vimeo\\.com\\/)(video\\/)?(\\d{0,15}).*"
            val matches = regex.toRegex().find(link)
            matches?.groupValues?.get(4)?.let {
                return "https://player.vimeo.com/video/$it"
            }

            return null
        }

        private fun constructSpotifyEmbedUrl(link: String): String? {
            val uri = Uri.parse(link)
            // A path that already contains "embed" is kept as is, so repeated conversion does not
            // add a second embed segment.
            if (uri.path?.contains("embed") == true) return link
            // Adds "embed" in front of the existing path and keeps the scheme, host and query, so
            // "/track/xyz" becomes "embed/track/xyz".
            return uri.buildUpon().path("embed${uri.path}").build().toString()
        }
    }
}
