/*
 * Checks that MediaLinkUseCase turns a YouTube watch link into its embed URL and fails other
 * links; each call's result is subscribed with Rx test() so its single value or error can be
 * asserted.
 */
package com.selteza.bitclout.data.usecases

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaLinkUseCaseTest {

    private val useCase = MediaLinkUseCase()

    @Test
    fun youTubeLinkBecomesItsEmbedUrl() {
        useCase.getEmbedUrlAsync("https://www.youtube.com/watch?v=dQw4w9WgXcQ").test()
            .assertValue("https://www.youtube.com/embed/dQw4w9WgXcQ")
    }

    @Test
    fun linkPastedWithoutSchemeIsEmbedded() {
        // A link typed without a scheme still comes back with https added to the embed URL.
        useCase.getEmbedUrlAsync("www.youtube.com/watch?v=dQw4w9WgXcQ").test()
            .assertValue("https://www.youtube.com/embed/dQw4w9WgXcQ")
    }

    @Test
    fun unknownLinkIsAnError() {
        useCase.getEmbedUrlAsync("https://example.org/some/page").test()
            .assertError(Exception::class.java)
    }
}
