/*
 * Runs BitcloutService over HTTP against a StubServer. Each test starts a fresh server, sets the
 * system properties it reports so that create() targets it, and clears them afterwards. One test
 * checks the recent and following feeds, load-more paging and profile lookups. The other checks
 * that a like transaction takes effect only when signed with the reader's own key.
 */
package com.selteza.bitclout.api

import com.selteza.bitclout.data.requests.BitcloutCreateLikeRequest
import com.selteza.bitclout.data.requests.BitcloutGetSingleProfileRequest
import com.selteza.bitclout.data.requests.BitcloutPostsStatelessRequest
import com.selteza.bitclout.data.requests.BitcloutSinglePostRequest
import com.selteza.bitclout.data.requests.BitcloutSubmitTransactionRequest
import com.selteza.bitclout.stubserver.StubCrypto
import com.selteza.bitclout.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException

/**
 * The api package against the stand-in node (stubs/server) on a free port, through create() and
 * the system properties that point it there.
 */
class BitcloutServiceTest {
    private lateinit var server: StubServer
    private lateinit var service: BitcloutService

    @Before
    fun setUp() {
        // Port 0 lets the OS pick a free port, so server.url() changes from run to run.
        server = StubServer().start(0)
        server.systemProperties().forEach { (key, value) -> System.setProperty(key, value) }
        service = BitcloutService.create()
    }

    @After
    fun tearDown() {
        // The properties are cleared so that a later test in the same JVM does not reach a stopped
        // server.
        server.systemProperties().keys.forEach { System.clearProperty(it) }
        server.stop()
    }

    @Test
    fun readsFeedsAndProfilesFromTheServer() {
        val alice = server.publicKeyOf("alice")
        val recent = service.getPostsStateless(BitcloutPostsStatelessRequest.createInitialRecentRequest(alice)).blockingGet().PostsFound
        assertTrue(recent.isNotEmpty())
        // zipWithNext pairs neighbours, so timestamps [3, 2, 1] give (3,2) and (2,1). This checks
        // the feed is ordered newest first and never increasing.
        assertTrue(recent.zipWithNext().all { (a, b) -> a.TimestampNanos >= b.TimestampNanos })
        val following = service.getPostsStateless(BitcloutPostsStatelessRequest.createInitialFollowingRequest(alice)).blockingGet().PostsFound
        assertTrue(following.isNotEmpty())
        // Alice's following feed is expected to hold only posts by bob or carol.
        assertTrue(following.all { it.ProfileEntryResponse.Username in setOf("bob", "carol") })
        val nextPage = service.getPostsStateless(
            BitcloutPostsStatelessRequest.createLoadMoreRecentRequest(alice, recent.first().PostHashHex)
        ).blockingGet().PostsFound
        // Loading more from the first post's hash should return the rest of the recent feed in the
        // same order, without the anchor post itself.
        assertEquals(recent.drop(1).map { it.PostHashHex }, nextPage.map { it.PostHashHex })

        val bob = service.getSingleProfile(BitcloutGetSingleProfileRequest(Username = "bob")).blockingGet().Profile
        assertEquals(server.publicKeyOf("bob"), bob.PublicKeyBase58Check)
        assertTrue(BitcloutService.getSingleProfilePictureUrl(bob.PublicKeyBase58Check).startsWith(server.url()))
        // blockingGet rethrows the HTTP error, and an unknown username is expected to give 404.
        val missing = assertThrows(HttpException::class.java) {
            service.getSingleProfile(BitcloutGetSingleProfileRequest(Username = "nobody")).blockingGet()
        }
        assertEquals(404, missing.code())
    }

    @Test
    fun likeIsAppliedOnlyWhenSignedByTheReader() {
        val alice = server.publicKeyOf("alice")
        // The test picks a post alice has not liked, so that liked() can later go from false to
        // true.
        val post = service.getPostsStateless(BitcloutPostsStatelessRequest.createInitialRecentRequest(alice)).blockingGet()
            .PostsFound.first { it.PostEntryReaderState?.LikedByReader == false }
        val like = service.createLike(BitcloutCreateLikeRequest(alice, post.PostHashHex, false)).blockingGet()

        // The like is built for alice but signed with bob's key, so the server should reject it
        // with 400 and a signature rule error.
        val forged = StubCrypto.sign(like.TransactionHex, server.publicKeyOf("bob"))
        val rejected = assertThrows(HttpException::class.java) {
            service.submitTransaction(BitcloutSubmitTransactionRequest(forged)).blockingGet()
        }
        assertEquals(400, rejected.code())
        assertTrue(rejected.response()!!.errorBody()!!.string().contains("RuleErrorInvalidTransactionSignature"))
        fun liked() = service.getSinglePost(BitcloutSinglePostRequest.createSinglePostOnlyRequest(alice, post.PostHashHex))
            .blockingGet().PostFound.PostEntryReaderState!!.LikedByReader
        // Checking this after the rejected submit confirms that the forged transaction changed
        // nothing.
        assertFalse(liked())

        val submitted = service.submitTransaction(
            BitcloutSubmitTransactionRequest(StubCrypto.sign(like.TransactionHex, alice))
        ).blockingGet()
        // A correctly signed submit returns a non-empty transaction hash, and the like then shows
        // up for the reader.
        assertTrue(submitted.TxnHashHex.isNotEmpty())
        assertTrue(liked())
    }
}
