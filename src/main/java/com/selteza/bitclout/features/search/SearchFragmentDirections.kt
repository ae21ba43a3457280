/*
 * Builds the navigation requests the search screen uses to move to other destinations. Each
 * private data class pairs one action id from this screen with a fresh Bundle of its arguments.
 * Those classes can only be reached through the companion factories, since the outer constructor
 * is private. The goTo functions pass straight through to NavGraphHomeDirections for actions
 * shared across the home graph.
 */
package com.selteza.bitclout.features.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selteza.bitclout.NavGraphHomeDirections
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.features.diamonds.PostType

class SearchFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same userName are equal, and getArguments builds
     * a new Bundle on every call.
     */
    private data class ActionSearchFragmentToProfileFragment(val userName: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_searchFragment_to_profileFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("userName", this.userName)
            return result
        }
    }

    /**
     * postId defaults to null, and putString still writes the "postId" key with a null value, so
     * the destination sees the key present but empty.
     */
    private data class ActionSearchFragmentToCreatePostFragment(val postId: String? = null) :
            NavDirections {
        override fun getActionId(): Int = R.id.action_searchFragment_to_createPostFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("postId", this.postId)
            return result
        }
    }

    /**
     * postId is required, while replyId is optional and is written as a null-valued "replyId" key
     * when absent.
     */
    private data class ActionSearchFragmentToViewPostFragment(
        val postId: String,
        val replyId: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_searchFragment_to_viewPostFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("postId", this.postId)
            result.putString("replyId", this.replyId)
            return result
        }
    }

    /**
     * The "photoUrl" key must match the argument name the gallery destination declares.
     */
    private data class ActionSearchFragmentToGalleryFragment(val photoUrl: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_searchFragment_to_galleryFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("photoUrl", this.photoUrl)
            return result
        }
    }

    /**
     * Each factory returns the NavDirections interface, so callers never touch the private classes
     * and only see the action id and bundle.
     */
    companion object {
        fun actionSearchFragmentToProfileFragment(userName: String): NavDirections =
                ActionSearchFragmentToProfileFragment(userName)

        fun actionSearchFragmentToCreatePostFragment(postId: String? = null): NavDirections =
                ActionSearchFragmentToCreatePostFragment(postId)

        fun actionSearchFragmentToViewPostFragment(
            postId: String,
            replyId: String? = null
        ): NavDirections = ActionSearchFragmentToViewPostFragment(postId, replyId)

        fun actionSearchFragmentToGalleryFragment(photoUrl: String): NavDirections =
                ActionSearchFragmentToGalleryFragment(photoUrl)

        /**
         * These delegate to global actions, so they work from any screen in the home graph, not
         * only from search.
         */
        fun goToProfile(userName: String): NavDirections =
                NavGraphHomeDirections.goToProfile(userName)

        fun goToPost(postId: String, replyId: String? = null): NavDirections =
                NavGraphHomeDirections.goToPost(postId, replyId)

        fun goToNotifications(): NavDirections = NavGraphHomeDirections.goToNotifications()

        fun goToLogin(): NavDirections = NavGraphHomeDirections.goToLogin()

        fun goToDmChat(userName: String, publicKey: String): NavDirections =
                NavGraphHomeDirections.goToDmChat(userName, publicKey)

        /**
         * Post and PostType go through unchanged; how they are packed into a bundle is left to
         * NavGraphHomeDirections.
         */
        fun goToDiamondsDialogFragment(post: Post, postType: PostType): NavDirections =
                NavGraphHomeDirections.goToDiamondsDialogFragment(post, postType)
    }
}
