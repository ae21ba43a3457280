/*
 * Builds paged requests for a user's posts, fetching up to 100 per call by default and read as the
 * given public key.
 */
package com.selteza.bitclout.data.requests

data class BitcloutGetUserPostsRequest(
        val LastPostHashHex: String = "",
        val NumToFetch: Long = 100,
        val PublicKeyBase58Check: String = "",
        val ReaderPublicKeyBase58Check: String = "",
        val Username: String = ""
) {
    companion object {
        /**
         * The first page leaves LastPostHashHex empty.
         */
        fun createInitialUserPostsRequest(publicKey: String, userName: String): BitcloutGetUserPostsRequest {
            return BitcloutGetUserPostsRequest(
                    ReaderPublicKeyBase58Check = publicKey,
                    Username = userName
            )
        }

        /**
         * Pass the hash of the last post received so the next page continues after it.
         */
        fun createLoadMoreUserPostsRequest(publicKey: String, userName: String, lastPostHashHex: String): BitcloutGetUserPostsRequest {
            return BitcloutGetUserPostsRequest(
                    LastPostHashHex = lastPostHashHex,
                    ReaderPublicKeyBase58Check = publicKey,
                    Username = userName
            )
        }
    }
}
