/*
 * Carries a diamond tap from the post feed; only the post is needed.
 */
package com.selteza.bitclout.features.home

import com.selteza.bitclout.data.models.Post

data class PostFeedDiamondCallbackObject(val post: Post) : OnClickDiamondCallbackObject()
