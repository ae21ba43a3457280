/*
 * Builds the NavDirections objects the home pager screen uses for navigation, each pairing a
 * nav-graph action id with a Bundle of arguments. Actions that carry arguments are private data
 * classes reachable only through the companion factories, and the no-argument search action uses
 * ActionOnlyNavDirections. The goTo factories forward to NavGraphHomeDirections. Because every
 * factory returns the NavDirections interface, callers depend only on the action id and bundle,
 * never on the concrete classes.
 */
package com.selteza.bitclout.features.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selteza.bitclout.NavGraphHomeDirections
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.features.diamonds.PostType

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class HomeViewPagerFragmentDirections private constructor() {
  private data class ActionHomeFeedToCreatePostFragment(
    val postId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFeed_to_createPostFragment

    /**
     * Bundle keys must match the argument names declared for the destination, or the target
     * fragment will not find them.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null postId is still written, so the key exists with a null value.
      result.putString("postId", this.postId)
      return result
    }
  }

  private data class ActionHomeFeedToProfileFragment(
    val userName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFeed_to_profileFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("userName", this.userName)
      return result
    }
  }

  private data class ActionHomeFeedToViewPostFragment(
    val postId: String,
    val replyId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFeed_to_viewPostFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("postId", this.postId)
      // replyId defaults to null, so the bundle then holds a null reply key alongside the required
      // postId.
      result.putString("replyId", this.replyId)
      return result
    }
  }

  private data class ActionHomeFeedToGalleryFragment(
    val photoUrl: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFeed_to_galleryFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("photoUrl", this.photoUrl)
      return result
    }
  }

  companion object {
    fun actionHomeFeedToCreatePostFragment(postId: String? = null): NavDirections =
        ActionHomeFeedToCreatePostFragment(postId)

    fun actionHomeFeedToProfileFragment(userName: String): NavDirections =
        ActionHomeFeedToProfileFragment(userName)

    fun actionHomeFeedToViewPostFragment(postId: String, replyId: String? = null): NavDirections =
        ActionHomeFeedToViewPostFragment(postId, replyId)

    /**
     * This action takes no arguments, so it carries only the action id and an empty argument
     * bundle.
     */
    fun actionHomeFeedToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFeed_to_searchFragment)

    fun actionHomeFeedToGalleryFragment(photoUrl: String): NavDirections =
        ActionHomeFeedToGalleryFragment(photoUrl)

    /**
     * Delegates to NavGraphHomeDirections, so the action ids and bundle contents for these goTo
     * calls are defined there.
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
}
