/*
 * Builds the NavDirections the profile screen uses to leave for other screens. Each private data
 * class pairs one action id from R with a Bundle of its arguments, and the companion's factory
 * functions are the only way to create them. The goTo functions just forward to
 * NavGraphHomeDirections, so those destinations resolve through that object rather than through
 * profile-specific actions.
 */
package com.selteza.bitclout.features.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selteza.bitclout.NavGraphHomeDirections
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.features.diamonds.PostType

/**
 * The private constructor keeps callers on the companion's factory functions.
 */
class ProfileFragmentDirections private constructor() {
  /**
   * postId is optional. When it is null, putString still writes the postId key with a null value,
   * so the receiving screen sees the key present but empty.
   */
  private data class ActionProfileFragmentToCreatePostFragment(
    public val postId: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_profileFragment_to_createPostFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("postId", this.postId)
      return result
    }
  }

  private data class ActionProfileFragmentToViewPostFragment(
    public val postId: String,
    public val replyId: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_profileFragment_to_viewPostFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("postId", this.postId)
      // replyId defaults to null, so opening a post without a reply still stores a replyId key
      // holding null.
      result.putString("replyId", this.replyId)
      return result
    }
  }

  private data class ActionProfileFragmentToDmChatFragment(
    public val userName: String,
    public val publicKey: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_profileFragment_to_dmChatFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("userName", this.userName)
      result.putString("publicKey", this.publicKey)
      return result
    }
  }

  private data class ActionProfileFragmentToGalleryFragment(
    public val photoUrl: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_profileFragment_to_galleryFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("photoUrl", this.photoUrl)
      return result
    }
  }

  /**
   * The default arguments match those of the data classes, so callers may leave out postId or
   * replyId.
   */
  companion object {
    public fun actionProfileFragmentToCreatePostFragment(postId: String? = null): NavDirections =
        ActionProfileFragmentToCreatePostFragment(postId)

    public fun actionProfileFragmentToViewPostFragment(postId: String, replyId: String? = null):
        NavDirections = ActionProfileFragmentToViewPostFragment(postId, replyId)

    public fun actionProfileFragmentToDmChatFragment(userName: String, publicKey: String): NavDirections =
        ActionProfileFragmentToDmChatFragment(userName, publicKey)

    public fun actionProfileFragmentToGalleryFragment(photoUrl: String): NavDirections =
        ActionProfileFragmentToGalleryFragment(photoUrl)

    /**
     * This delegates to NavGraphHomeDirections, so the action id and argument keys come from that
     * object, not from this file.
     */
    public fun goToProfile(userName: String): NavDirections =
        NavGraphHomeDirections.goToProfile(userName)

    public fun goToPost(postId: String, replyId: String? = null): NavDirections =
        NavGraphHomeDirections.goToPost(postId, replyId)

    public fun goToNotifications(): NavDirections = NavGraphHomeDirections.goToNotifications()

    public fun goToLogin(): NavDirections = NavGraphHomeDirections.goToLogin()

    public fun goToDmChat(userName: String, publicKey: String): NavDirections =
        NavGraphHomeDirections.goToDmChat(userName, publicKey)

    /**
     * Post and PostType are handed over unchanged, and NavGraphHomeDirections decides how they are
     * stored in the Bundle.
     */
    public fun goToDiamondsDialogFragment(post: Post, postType: PostType): NavDirections =
        NavGraphHomeDirections.goToDiamondsDialogFragment(post, postType)
  }
}
