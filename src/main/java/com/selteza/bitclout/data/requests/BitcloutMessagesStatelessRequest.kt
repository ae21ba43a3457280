/*
 * Builds the parameters of a stateless messages request, with two factories for a first page of
 * conversations and for later pages. Both fix the four filter flags, except HoldersOnly, and set
 * NumToFetch to 250. They differ only in FetchAfterPublicKeyBase58Check, so callers carry the last
 * fetched key from one page to the next call.
 */
package com.selteza.bitclout.data.requests

data class BitcloutMessagesStatelessRequest(val FetchAfterPublicKeyBase58Check: String,
                                            val FollowersOnly: Boolean,
                                            val FollowingOnly: Boolean,
                                            val HoldersOnly: Boolean,
                                            val HoldingsOnly: Boolean,
                                            val NumToFetch: Int,
                                            val PublicKeyBase58Check: String,
                                            val SortAlgorithm: String) {
    companion object {
        /**
         * Passes an empty FetchAfterPublicKeyBase58Check. Only HoldersOnly follows the caller, and
         * FollowersOnly, FollowingOnly and HoldingsOnly stay false.
         */
        fun createInitialConversationsRequest(usersPublicKey: String, holdersOnly: Boolean, sortAlgorithm: String): BitcloutMessagesStatelessRequest {
            return BitcloutMessagesStatelessRequest(
                    "",
                    false,
                    false,
                    holdersOnly,
                    false,
                    250,
                    usersPublicKey,
                    sortAlgorithm
            )
        }

        /**
         * Same as the initial request, but lastKeyFetched fills FetchAfterPublicKeyBase58Check so
         * the next page picks up from there.
         */
        fun createLoadMoreConversationsRequest(usersPublicKey: String, holdersOnly: Boolean, sortAlgorithm: String, lastKeyFetched: String): BitcloutMessagesStatelessRequest {
            return BitcloutMessagesStatelessRequest(
                    lastKeyFetched,
                    false,
                    false,
                    holdersOnly,
                    false,
                    250,
                    usersPublicKey,
                    sortAlgorithm
            )
        }
    }
}
