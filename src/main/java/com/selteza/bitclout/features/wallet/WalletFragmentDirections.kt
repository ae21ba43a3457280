/*
 * Builds NavDirections for leaving the wallet screen. The two wallet-specific actions are built
 * here, while the goTo functions forward to NavGraphHomeDirections so the graph's shared actions
 * are reachable from this class too. Only the companion is usable, since the constructor is
 * private.
 */
package com.selteza.bitclout.features.wallet

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selteza.bitclout.NavGraphHomeDirections
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.features.diamonds.PostType

class WalletFragmentDirections private constructor() {
  /**
   * Carries the profile target's user name. Being a data class, two instances with the same name
   * compare equal.
   */
  private data class ActionHomeWalletToProfileFragment(
    val userName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeWallet_to_profileFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key "userName" must match the argument name declared for the profile destination, or
      // the profile screen receives no user.
      result.putString("userName", this.userName)
      return result
    }
  }

  companion object {
    /**
     * This action carries no arguments, so an ActionOnlyNavDirections with just the action id is
     * enough.
     */
    fun actionHomeWalletToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeWallet_to_searchFragment)

    fun actionHomeWalletToProfileFragment(userName: String): NavDirections =
        ActionHomeWalletToProfileFragment(userName)

    fun goToProfile(userName: String): NavDirections =
        NavGraphHomeDirections.goToProfile(userName)

    /**
     * replyId defaults to null, so callers opening a post without a reply can leave it out.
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
