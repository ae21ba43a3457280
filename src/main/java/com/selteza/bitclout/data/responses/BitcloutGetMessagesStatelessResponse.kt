/*
 * Bundles message contacts in their given order with profile entries keyed by public key, a map of
 * unread flags per contact, and a count of unread threads.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutContactWithMessagesDTO
import com.selteza.bitclout.data.dto.BitcloutProfileEntryDTO

data class BitcloutGetMessagesStatelessResponse (
        val PublicKeyToProfileEntry: Map<String, BitcloutProfileEntryDTO>,
        val OrderedContactsWithMessages: List<BitcloutContactWithMessagesDTO>,
        val UnreadStateByContact: Map<String, Boolean>,
        val NumberOfUnreadThreads: Int
)
