/*
 * Builds a paged notifications request with a start index, a page size and the user's Base58Check
 * key. The initial factory always uses -1 as its start index, and later calls supply their own
 * index.
 */
package com.selteza.bitclout.data.requests

data class BitcloutNotificationsStatelessRequest(val FetchStartIndex: Int,
                                                 val NumToFetch: Int,
                                                 val PublicKeyBase58Check: String) {
    companion object {
        fun createInitialNotificationsRequest(usersPublicKey: String, pageSize: Int): BitcloutNotificationsStatelessRequest {
            return BitcloutNotificationsStatelessRequest(-1, pageSize, usersPublicKey)
        }

        /**
         * Passes the caller's fetchStartIndex and pageSize through unchanged, with no range check.
         */
        fun createMoreNotificationsRequest(usersPublicKey: String, fetchStartIndex: Int, pageSize: Int): BitcloutNotificationsStatelessRequest {
            return BitcloutNotificationsStatelessRequest(fetchStartIndex, pageSize, usersPublicKey)
        }
    }
}
