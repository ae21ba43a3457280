/*
 * Holds the contact's key, the user's key and a JWT for a mark-contact-messages-read request.
 */
package com.selteza.bitclout.data.requests

data class BitcloutMarkContactMessagesReadRequest(val ContactPublicKeyBase58Check: String,
                                                  val JWT: String,
                                                  val UserPublicKeyBase58Check: String) {
}
