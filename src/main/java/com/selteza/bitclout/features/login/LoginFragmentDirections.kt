/*
 * Builds the NavDirections used to leave the login screen. Only the home-feed action uses an
 * action id of its own, and the other functions pass their arguments unchanged to
 * NavGraphHomeDirections. The private constructor leaves the companion functions as the only entry
 * points.
 */
package com.selteza.bitclout.features.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selteza.bitclout.NavGraphHomeDirections
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.features.diamonds.PostType

class LoginFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id and no arguments.
     */
    fun actionLoginFragmentToHomeFeed(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_homeFeed)

    fun goToProfile(userName: String): NavDirections = NavGraphHomeDirections.goToProfile(userName)

    /**
     * replyId defaults to null, so a post can be opened without naming a reply.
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
