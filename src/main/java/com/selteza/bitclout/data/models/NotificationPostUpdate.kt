/*
 * Pairs a Post with an integer index and has no behaviour of its own.
 */
package com.selteza.bitclout.data.models

data class NotificationPostUpdate(
    val index: Int,
    val affectedPost: Post
)
