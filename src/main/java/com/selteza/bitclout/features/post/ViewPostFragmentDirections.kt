/*
 * Builds the navigation requests used to leave the post-viewing screen. Each private data class
 * pairs a fixed action id from R.id with a Bundle of its arguments under string keys. The
 * companion object is the only way in, because the private constructor prevents instances, and its
 * factories return these classes typed only as NavDirections. The go* factories delegate to
 * NavGraphHomeDirections, so those graph-wide actions can be reached through the same helper.
 */
package com.selteza.bitclout.features.post

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selteza.bitclout.NavGraphHomeDirections
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.features.diamonds.PostType

class ViewPostFragmentDirections private constructor() {
  /**
   * Defaults to null when there is no post to edit. getArguments still writes the "postId" key in
   * that case, with a null value.
   */
  private data class ActionViewPostFragmentToCreatePostFragment(
    val postId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_viewPostFragment_to_createPostFragment

    /**
     * A new Bundle is built on every call, so two uses of the same directions object never share
     * argument state.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("postId", this.postId)
      return result
    }
  }

  private data class ActionViewPostFragmentToProfileFragment(
    val userName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_viewPostFragment_to_profileFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("userName", this.userName)
      return result
    }
  }

  /**
   * Re-opens this same screen on another post. replyId is optional and is stored under its key as
   * null when it is absent.
   */
  private data class ActionViewPostFragmentSelf(
    val postId: String,
    val replyId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_viewPostFragment_self

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("postId", this.postId)
      result.putString("replyId", this.replyId)
      return result
    }
  }

  /**
   * Carries only the image URL that the gallery destination receives.
   */
  private data class ActionViewPostFragmentToGalleryFragment(
    val photoUrl: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_viewPostFragment_to_galleryFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("photoUrl", this.photoUrl)
      return result
    }
  }

  /**
   * Factories expose the private classes only as NavDirections, so callers depend on the action id
   * and Bundle, not on the concrete types.
   */
  companion object {
    fun actionViewPostFragmentToCreatePostFragment(postId: String? = null): NavDirections =
        ActionViewPostFragmentToCreatePostFragment(postId)

    fun actionViewPostFragmentToProfileFragment(userName: String): NavDirections =
        ActionViewPostFragmentToProfileFragment(userName)

    fun actionViewPostFragmentSelf(postId: String, replyId: String? = null): NavDirections =
        ActionViewPostFragmentSelf(postId, replyId)

    fun actionViewPostFragmentToGalleryFragment(photoUrl: String): NavDirections =
        ActionViewPostFragmentToGalleryFragment(photoUrl)

    /**
     * These simply forward to NavGraphHomeDirections, passing every argument through unchanged.
     */
    fun goToProfile(userName: String): NavDirections =
        NavGraphHomeDirections.goToProfile(userName)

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
