/*
 * Builds the navigation actions that lead away from the DMs screen. Private data classes pair a
 * destination action id with a Bundle of string arguments. Companion factories return them typed
 * only as NavDirections, so callers never see the concrete classes. The goTo factories forward to
 * NavGraphHomeDirections for graph-wide actions, and the result is meant to be handed to a
 * NavController.
 */
package com.selteza.bitclout.features.dms

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selteza.bitclout.NavGraphHomeDirections
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.features.diamonds.PostType

class DmsFragmentDirections private constructor() {
  private data class ActionHomeDmsToProfileFragment(
    val userName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeDms_to_profileFragment

    /**
     * The "userName" key has to match the argument name declared for the profile destination, or
     * the destination will not find the value.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("userName", this.userName)
      return result
    }
  }

  private data class ActionHomeDMsToDmChatFragment(
    val userName: String,
    val publicKey: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeDMs_to_dmChatFragment

    /**
     * A new Bundle is built on every call, with both keys matching the chat destination's declared
     * argument names.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("userName", this.userName)
      result.putString("publicKey", this.publicKey)
      return result
    }
  }

  companion object {
    fun actionHomeDmsToProfileFragment(userName: String): NavDirections =
        ActionHomeDmsToProfileFragment(userName)

    /**
     * The search action carries no arguments, so the plain ActionOnlyNavDirections wrapper around
     * the id is enough.
     */
    fun actionHomeDmsToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeDms_to_searchFragment)

    fun actionHomeDMsToDmChatFragment(userName: String, publicKey: String): NavDirections =
        ActionHomeDMsToDmChatFragment(userName, publicKey)

    fun goToProfile(userName: String): NavDirections = NavGraphHomeDirections.goToProfile(userName)

    /**
     * replyId defaults to null, so callers opening a post without targeting a reply can omit it.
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
