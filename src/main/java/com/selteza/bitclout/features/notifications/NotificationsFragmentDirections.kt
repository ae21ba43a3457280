/*
 * Builds the navigation requests that leave the notifications screen. Each companion factory wraps
 * its arguments in a private data class: `getActionId` returns a fixed action id, and
 * `getArguments` copies the fields into a new Bundle under fixed string keys. The search action
 * takes no arguments, so it uses `ActionOnlyNavDirections`. The `goTo` factories pass their work
 * on to `NavGraphHomeDirections`. The keys written here must match what the target screen reads,
 * as `ViewPostFragmentArgs.fromBundle` does for "postId" and "replyId".
 */
package com.selteza.bitclout.features.notifications

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selteza.bitclout.NavGraphHomeDirections
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.features.diamonds.PostType

/**
 * The private constructor means no instance is ever made; callers use only the companion
 * factories.
 */
class NotificationsFragmentDirections private constructor() {
  private data class ActionHomeNotificationsToViewPostFragment(
    val postId: String,
    val replyId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeNotifications_to_viewPostFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("postId", this.postId)
      // A null `replyId` is still written, so the key is present with a null value;
      // `ViewPostFragmentArgs.fromBundle` reads that the same as a missing key.
      result.putString("replyId", this.replyId)
      return result
    }
  }

  private data class ActionHomeNotificationsToCreatePostFragment(
    val postId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeNotifications_to_createPostFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // With the default null, the Bundle still holds a "postId" key whose value is null.
      result.putString("postId", this.postId)
      return result
    }
  }

  private data class ActionHomeNotificationsToProfileFragment(
    val userName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeNotifications_to_profileFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("userName", this.userName)
      return result
    }
  }

  private data class ActionHomeNotificationsToGalleryFragment(
    val photoUrl: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeNotifications_to_galleryFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("photoUrl", this.photoUrl)
      return result
    }
  }

  companion object {
    /**
     * For example, `actionHomeNotificationsToViewPostFragment("p1")` gives arguments {postId="p1",
     * replyId=null}.
     */
    fun actionHomeNotificationsToViewPostFragment(postId: String, replyId: String? = null):
        NavDirections = ActionHomeNotificationsToViewPostFragment(postId, replyId)

    fun actionHomeNotificationsToCreatePostFragment(postId: String? = null): NavDirections =
        ActionHomeNotificationsToCreatePostFragment(postId)

    fun actionHomeNotificationsToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeNotifications_to_searchFragment)

    fun actionHomeNotificationsToProfileFragment(userName: String): NavDirections =
        ActionHomeNotificationsToProfileFragment(userName)

    fun actionHomeNotificationsToGalleryFragment(photoUrl: String): NavDirections =
        ActionHomeNotificationsToGalleryFragment(photoUrl)

    /**
     * The `goTo` factories return the shared graph-level directions, so the same destinations can
     * be reached the same way from other screens.
     */
    fun goToProfile(userName: String): NavDirections =
        NavGraphHomeDirections.Companion.goToProfile(userName)

    fun goToPost(postId: String, replyId: String? = null): NavDirections =
        NavGraphHomeDirections.Companion.goToPost(postId, replyId)

    fun goToNotifications(): NavDirections = NavGraphHomeDirections.Companion.goToNotifications()

    fun goToLogin(): NavDirections = NavGraphHomeDirections.Companion.goToLogin()

    fun goToDmChat(userName: String, publicKey: String): NavDirections =
        NavGraphHomeDirections.Companion.goToDmChat(userName, publicKey)

    fun goToDiamondsDialogFragment(post: Post, postType: PostType): NavDirections =
        NavGraphHomeDirections.Companion.goToDiamondsDialogFragment(post, postType)
  }
}
