/*
 * Chat message model built from BitcloutMessageDTO by fromDTO, which copies EncryptedText
 * unchanged into text and leaves avatarUrl and isPending at null and false.
 */
package com.selteza.bitclout.data.models

import com.selteza.bitclout.data.dto.BitcloutMessageDTO

data class BitcloutMessage(
    val text: String,
    val timestampNanos: Long,
    val isSender: Boolean,
    var avatarUrl: String? = null,
    var isPending: Boolean = false
) {
    companion object {
        fun fromDTO(dto: BitcloutMessageDTO): BitcloutMessage = BitcloutMessage(
            dto.EncryptedText,
            dto.TstampNanos,
            dto.IsSender
        )
    }
}
