/*
 * Lists the navigation actions available from the gallery screen. Each function passes its
 * arguments unchanged to the matching NavGraphHomeDirections function and returns the
 * NavDirections it builds. Callers hand that result to a NavController.
 */
package com.selteza.bitclout.features.gallery

import androidx.navigation.NavDirections
import com.selteza.bitclout.NavGraphHomeDirections
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.features.diamonds.PostType

/**
 * The private constructor means only the companion functions are used; no instance is ever
 * created.
 */
class GalleryFragmentDirections private constructor() {
    companion object {
        fun goToProfile(
                userName: String
        ): NavDirections = NavGraphHomeDirections.goToProfile(userName)

        /**
         * replyId defaults to null, so a caller can open a post without naming a reply.
         */
        fun goToPost(
                postId: String,
                replyId: String? = null
        ): NavDirections = NavGraphHomeDirections.goToPost(postId, replyId)

        fun goToNotifications(): NavDirections = NavGraphHomeDirections.goToNotifications()

        fun goToLogin(): NavDirections = NavGraphHomeDirections.goToLogin()

        fun goToDmChat(
                userName: String,
                publicKey: String
        ): NavDirections = NavGraphHomeDirections.goToDmChat(userName, publicKey)

        fun goToDiamondsDialogFragment(
                post: Post,
                postType: PostType
        ): NavDirections = NavGraphHomeDirections.goToDiamondsDialogFragment(post, postType)
    }
}
