/*
 * Carries the create-post screen's optional postId as a navigation argument, writing it into a
 * Bundle under the key "postId" and rebuilding it with fromBundle.
 */
package com.selteza.bitclout.features.createpost

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreatePostFragmentArgs(
  val postId: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("postId", this.postId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreatePostFragmentArgs {
      bundle.classLoader = CreatePostFragmentArgs::class.java.classLoader
      val __postId : String?
      if (bundle.containsKey("postId")) {
        __postId = bundle.getString("postId")
      } else {
        __postId = null
      }
      return CreatePostFragmentArgs(__postId)
    }
  }
}
