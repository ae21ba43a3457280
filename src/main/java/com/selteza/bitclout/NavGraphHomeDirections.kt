/*
 * Builds NavDirections objects for the app's global navigation actions. Each companion factory
 * wraps its arguments in a private data class. That class returns a fixed action id and packs the
 * values into a Bundle under fixed string keys. The keys must match the argument names the target
 * destination declares. Actions that take no arguments use ActionOnlyNavDirections.
 */
package com.selteza.bitclout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.features.diamonds.PostType
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class NavGraphHomeDirections private constructor() {
  private data class GoToProfile(
    val userName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.goToProfile

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("userName", this.userName)
      return result
    }
  }

  /**
   * Data class equality compares postId and replyId, so two directions with the same ids are
   * equal.
   */
  private data class GoToPost(
    val postId: String,
    val replyId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.goToPost

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("postId", this.postId)
      // A null replyId is still stored, so the "replyId" key is always present, even when no reply
      // is targeted.
      result.putString("replyId", this.replyId)
      return result
    }
  }

  private data class GoToDmChat(
    val userName: String,
    val publicKey: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.goToDmChat

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("userName", this.userName)
      result.putString("publicKey", this.publicKey)
      return result
    }
  }

  private data class GoToDiamondsDialogFragment(
    val post: Post,
    val postType: PostType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_diamonds_dialog_fragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked first, so a Post implementing both interfaces is stored as
      // Parcelable. If Post implements neither, the exception is thrown when the Bundle is built,
      // not when the object is created.
      if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
        result.putParcelable("post", this.post as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
        result.putSerializable("post", this.post as Serializable)
      } else {
        throw UnsupportedOperationException(Post::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The same choice is made for PostType. An enum class is Serializable, so it would take the
      // putSerializable branch.
      if (Parcelable::class.java.isAssignableFrom(PostType::class.java)) {
        result.putParcelable("postType", this.postType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PostType::class.java)) {
        result.putSerializable("postType", this.postType as Serializable)
      } else {
        throw UnsupportedOperationException(PostType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun goToProfile(userName: String): NavDirections = GoToProfile(userName)

    /**
     * goToPost("abc") gives a Bundle with postId "abc" and a null replyId.
     */
    fun goToPost(postId: String, replyId: String? = null): NavDirections =
        GoToPost(postId, replyId)

    /**
     * This carries an empty argument Bundle.
     */
    fun goToNotifications(): NavDirections = ActionOnlyNavDirections(R.id.goToNotifications)

    fun goToLogin(): NavDirections = ActionOnlyNavDirections(R.id.goToLogin)

    fun goToDmChat(userName: String, publicKey: String): NavDirections = GoToDmChat(userName,
        publicKey)

    /**
     * No type check happens here; a failure only appears once getArguments runs.
     */
    fun goToDiamondsDialogFragment(post: Post, postType: PostType): NavDirections =
        GoToDiamondsDialogFragment(post, postType)
  }
}
