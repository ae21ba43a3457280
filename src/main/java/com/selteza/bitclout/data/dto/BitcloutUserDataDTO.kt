/*
 * Wraps user records plus an untyped logged-in user defaulting to null.
 */
package com.selteza.bitclout.data.dto

data class BitcloutUserDataDTO(
    val LoggedInUser : Any? = null,
    val userList : List<BitcloutUserDTO>
)
