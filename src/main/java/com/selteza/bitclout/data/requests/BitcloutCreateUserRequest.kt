/*
 * Carries entropy, mnemonic and seed hex for a create-user request; the other four strings default
 * to empty.
 */
package com.selteza.bitclout.data.requests

data class BitcloutCreateUserRequest(
    val entropyHex: String,
    val extraText: String = "",
    val mnemonic: String,
    val password: String = "",
    val referrerPublicKeyBase58Check: String = "",
    val seedHex: String,
    val userName: String = ""
)
