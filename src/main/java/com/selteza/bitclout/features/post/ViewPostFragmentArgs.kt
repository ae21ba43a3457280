/*
 * Holds the view-post screen's arguments and converts them to and from a Bundle using the "postId"
 * and "replyId" keys. `fromBundle` enforces that `postId` is present and non-null, and treats
 * `replyId` as optional.
 */
package com.selteza.bitclout.features.post

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ViewPostFragmentArgs(
  val postId: String,
  val replyId: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("postId", this.postId)
    result.putString("replyId", this.replyId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ViewPostFragmentArgs {
      // The class loader is set on the Bundle before any value is read from it.
      bundle.classLoader = ViewPostFragmentArgs::class.java.classLoader
      val __postId : String?
      if (bundle.containsKey("postId")) {
        __postId = bundle.getString("postId")
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      val __replyId : String?
      if (bundle.containsKey("replyId")) {
        __replyId = bundle.getString("replyId")
      } else {
        __replyId = null
      }
      return ViewPostFragmentArgs(__postId, __replyId)
    }
  }
}
