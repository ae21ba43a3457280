/*
 * Builds request bodies for fetching the holders of a user's coin, addressed by username with
 * PublicKeyBase58Check left empty. The two factories differ only in LastPublicKeyBase58Check, and
 * both ask for up to 100 entries with FetchHodlings and FetchAll off.
 */
package com.selteza.bitclout.data.requests

data class BitcloutGetHodlersOfYourCoinRequest(
        val PublicKeyBase58Check: String,
        val Username: String,
        val LastPublicKeyBase58Check: String,
        val NumToFetch: Int,
        val FetchHodlings: Boolean,
        val FetchAll: Boolean
) {

    companion object {
        /**
         * The first page starts from an empty LastPublicKeyBase58Check.
         */
        fun createInitialRequest(userName: String): BitcloutGetHodlersOfYourCoinRequest {
            return BitcloutGetHodlersOfYourCoinRequest(
                    PublicKeyBase58Check = "",
                    LastPublicKeyBase58Check = "",
                    Username = userName,
                    NumToFetch = 100,
                    FetchHodlings = false,
                    FetchAll = false
            )
        }

        /**
         * For later pages, pass the last public key from the previous batch so the next up-to-100
         * entries follow it.
         */
        fun createLoadMoreRequest(userName: String, lastPublicKey: String): BitcloutGetHodlersOfYourCoinRequest {
            return BitcloutGetHodlersOfYourCoinRequest(
                    PublicKeyBase58Check = "",
                    LastPublicKeyBase58Check = lastPublicKey,
                    Username = userName,
                    NumToFetch = 100,
                    FetchHodlings = false,
                    FetchAll = false
            )
        }
    }
}
