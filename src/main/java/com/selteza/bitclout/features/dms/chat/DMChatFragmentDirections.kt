/*
 * Supplies navigation targets for the direct-message chat screen by forwarding each call, with its
 * arguments unchanged, to the matching function of NavGraphHomeDirections. The private constructor
 * blocks instances, so callers use only the companion functions.
 */
package com.selteza.bitclout.features.dms.chat

import androidx.navigation.NavDirections
import com.selteza.bitclout.NavGraphHomeDirections
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.features.diamonds.PostType

class DMChatFragmentDirections private constructor() {
  companion object {
    fun goToProfile(userName: String): NavDirections = NavGraphHomeDirections.goToProfile(userName)

    /**
     * replyId defaults to null, so a caller that opens a post without a reply passes only the post
     * id.
     */
    fun goToPost(postId: String, replyId: String? = null): NavDirections =
        NavGraphHomeDirections.goToPost(postId, replyId)

    fun goToNotifications(): NavDirections = NavGraphHomeDirections.goToNotifications()

    fun goToLogin(): NavDirections = NavGraphHomeDirections.goToLogin()

    fun goToDmChat(userName: String, publicKey: String): NavDirections =
        NavGraphHomeDirections.goToDmChat(userName, publicKey)

    fun goToDiamondsDialogFragment(post: Post, postType: PostType): NavDirections =
        NavGraphHomeDirections.goToDiamondsDialogFragment(post, postType)
  }
}
