/*
 * Records whether a follow transaction was actually an unfollow.
 */
package com.selteza.bitclout.data.dto

data class FollowMetadataDTO(
    val IsUnfollow: Boolean
)
