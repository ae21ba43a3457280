/*
 * Groups one contact's public key, messages, profile entry and count of messages read.
 */
package com.selteza.bitclout.data.dto

data class BitcloutContactWithMessagesDTO(
    val PublicKeyBase58Check: String,
    val Messages: List<BitcloutMessageDTO>,
    val ProfileEntryResponse: BitcloutProfileEntryDTO,
    val NumMessagesRead: Int
)
