/*
 * Builds the navigation actions that leave the create-post screen. The one local action, to the
 * view-post screen, takes its action id and arguments from a private data class. The other actions
 * simply hand back what NavGraphHomeDirections builds.
 */
package com.selteza.bitclout.features.createpost

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selteza.bitclout.NavGraphHomeDirections
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.features.diamonds.PostType

class CreatePostFragmentDirections private constructor() {
  companion object {

    /**
     * replyId defaults to null, so a caller opening a post without a specific reply passes only
     * postId.
     */
    fun actionCreatePostFragmentToViewPostFragment(postId: String, replyId: String? = null):
        NavDirections = ActionCreatePostFragmentToViewPostFragment(postId, replyId)

    /**
     * These shortcuts return NavGraphHomeDirections' actions unchanged, so their action ids and
     * argument keys are set there, not here.
     */
    fun goToProfile(userName: String): NavDirections = NavGraphHomeDirections.goToProfile(userName)

    fun goToPost(postId: String, replyId: String? = null): NavDirections =
      NavGraphHomeDirections.goToPost(postId, replyId)

    fun goToNotifications(): NavDirections = NavGraphHomeDirections.goToNotifications()

    fun goToLogin(): NavDirections = NavGraphHomeDirections.goToLogin()

    fun goToDmChat(userName: String, publicKey: String): NavDirections =
      NavGraphHomeDirections.goToDmChat(userName, publicKey)

    fun goToDiamondsDialogFragment(post: Post, postType: PostType): NavDirections =
        NavGraphHomeDirections.goToDiamondsDialogFragment(post, postType)
  }

  private data class ActionCreatePostFragmentToViewPostFragment(
    val postId: String,
    val replyId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_createPostFragment_to_viewPostFragment
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("postId", this.postId)
      // A null replyId is still stored under its key, so the receiving side finds the key present
      // with a null value.
      result.putString("replyId", this.replyId)
      return result
    }
  }
}
