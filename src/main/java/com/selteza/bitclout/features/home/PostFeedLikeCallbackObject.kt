/*
 * Carries a like or unlike tap from the post feed, with no notification index.
 */
package com.selteza.bitclout.features.home

import com.selteza.bitclout.data.models.Post

data class PostFeedLikeCallbackObject(val post: Post, val isUnlike: Boolean) : OnClickLikeCallbackObject() {

}
