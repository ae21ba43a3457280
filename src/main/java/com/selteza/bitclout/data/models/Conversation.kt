/*
 * Groups a contact, its filter and unread flag with their exchanged messages.
 */
package com.selteza.bitclout.data.models

import com.selteza.bitclout.features.dms.DmFilter

data class Conversation(
    val id: String,
    val queryIdentifier: DmFilter,
    val contact: User,
    val messages: List<BitcloutMessage>,
    val isUnread: Boolean)
