/*
 * Pairs a notification list with two mutable HashMap lookups: profile entries keyed by public key
 * string and post records keyed by hash string.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutNotificationDTO
import com.selteza.bitclout.data.dto.BitcloutPostDTO
import com.selteza.bitclout.data.dto.BitcloutProfileEntryDTO

data class BitcloutGetNotificationsStatelessResponse(
        val Notifications: List<BitcloutNotificationDTO>,
        val ProfilesByPublicKey: HashMap<String, BitcloutProfileEntryDTO>,
        val PostsByHash: HashMap<String, BitcloutPostDTO>
)
