package com.selteza.bitclout.utilities.extensions

/**
 * Converts a string representing a post hash to a link to that specific post
 *
 * @return The link representing the location of the post associated with the hash.
 */
fun String.toPostUrl(): String = "https://bitclout.com/posts/$this"
