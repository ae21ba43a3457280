/*
 * Builds the request body for loading one post, through three factory methods that share the same
 * field order. The first load takes comments from offset 0 and also fetches parents. Later pages
 * move the offset in steps of 100. The post-only request uses a comment limit of 0.
 */
package com.selteza.bitclout.data.requests

data class BitcloutSinglePostRequest(
    val AddGlobalFeedBool: Boolean,
    val CommentLimit: Int,
    val CommentOffset: Int,
    val FetchParents: Boolean,
    val PostHashHex: String,
    val ReaderPublicKeyBase58Check: String
) {
    companion object {
        fun createInitialSinglePostRequest(usersPublicKey: String, postHashHexToLoad: String): BitcloutSinglePostRequest {
            return BitcloutSinglePostRequest(
                false,
                100,
                0,
                true,
                postHashHexToLoad,
                usersPublicKey
            )
        }
        /**
         * The offset is pageCount times 100, matching the fixed limit of 100. For example,
         * pageCount 2 gives offset 200, which covers comments 200 to 299. Parents are not fetched
         * again.
         */
        fun createLoadMoreSinglePostRequest(usersPublicKey: String, postHashHexToLoad: String, pageCount: Int) : BitcloutSinglePostRequest {
            return BitcloutSinglePostRequest(
                false,
                100,
                pageCount*100,
                false,
                postHashHexToLoad,
                usersPublicKey
            )
        }

        /**
         * Sets both comment limit and offset to 0, and leaves out parents.
         */
        fun createSinglePostOnlyRequest(usersPublicKey: String, postHashHexToLoad: String) : BitcloutSinglePostRequest {
            return BitcloutSinglePostRequest(
                false,
                0,
                0,
                false,
                postHashHexToLoad,
                usersPublicKey
            )
        }
    }
}
