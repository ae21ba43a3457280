/*
 * Describes a profile query whose defaults suit a single lookup, with two factories covering an
 * exact lookup and a prefix search. Both factories set ModerationType to empty and identify the
 * reader by the caller's own public key.
 */
package com.selteza.bitclout.data.requests

data class BitcloutGetProfilesRequest(
        val AddGlobalFeedBool: Boolean = false,
        val Description: String = "",
        val FetchUsersThatHODL: Boolean = true,
        val ModerationType: String,
        val NumToFetch: Int = 1,
        val OrderBy: String = "newest_last_post",
        val PublicKeyBase58Check: String = "",
        val ReaderPublicKeyBase58Check: String,
        val Username: String = "",
        val UsernamePrefix: String = ""
) {

    companion object {
        /**
         * Keeps the defaults: one result, holders fetched, ordered by newest_last_post, matched on
         * the exact username.
         */
        fun createGetProfileRequest(ownUsersPublicKey: String, usernameToLoad: String): BitcloutGetProfilesRequest {
            return BitcloutGetProfilesRequest(
                    ModerationType = "",
                    ReaderPublicKeyBase58Check = ownUsersPublicKey,
                    Username = usernameToLoad
            )
        }

        /**
         * Prefix search without holder lists, where numToFetch caps the results; for example, 10
         * with "al" asks for up to ten profiles whose username starts with "al".
         */
        fun createSearchProfilesRequest(
                ownUsersPublicKey: String,
                searchString: String,
                numToFetch: Int
        ): BitcloutGetProfilesRequest {
            return BitcloutGetProfilesRequest(
                    FetchUsersThatHODL = false,
                    ModerationType = "",
                    NumToFetch = numToFetch,
                    ReaderPublicKeyBase58Check = ownUsersPublicKey,
                    UsernamePrefix = searchString
            )
        }
    }
}
