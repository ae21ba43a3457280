/*
 * Lists the navigation actions reachable from the diamonds dialog; each one forwards to the action
 * of the same name on NavGraphHomeDirections, so destinations and argument packing are defined
 * there. The private constructor leaves the companion functions as the only entry point.
 */
package com.selteza.bitclout.features.diamonds

import androidx.navigation.NavDirections

import com.selteza.bitclout.NavGraphHomeDirections
import com.selteza.bitclout.data.models.Post

class DiamondsDialogFragmentDirections private constructor() {
  companion object {
    fun goToProfile(userName: String): NavDirections =
        NavGraphHomeDirections.goToProfile(userName)
    /**
     * replyId defaults to null, so callers can open a post without targeting a reply.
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
