/*
 * Holds the Base58Check public keys to send in a request for users.
 */
package com.selteza.bitclout.data.requests

data class BitcloutGetUsersRequest(val PublicKeysBase58Check: List<String>)
