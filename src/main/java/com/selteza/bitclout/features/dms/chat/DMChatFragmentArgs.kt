/*
 * Carries the chat screen's two required string arguments, user name and public key, to and from a
 * Bundle under the keys "userName" and "publicKey". toBundle writes both values, and fromBundle
 * reads them back, throwing IllegalArgumentException when either key is absent or holds null.
 */
package com.selteza.bitclout.features.dms.chat

import android.os.Bundle
import androidx.navigation.NavArgs

data class DMChatFragmentArgs(
  val userName: String,
  val publicKey: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userName", this.userName)
    result.putString("publicKey", this.publicKey)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DMChatFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = DMChatFragmentArgs::class.java.classLoader
      val __userName : String?
      if (bundle.containsKey("userName")) {
        __userName = bundle.getString("userName")
        if (__userName == null) {
          throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
      }
      val __publicKey : String?
      if (bundle.containsKey("publicKey")) {
        __publicKey = bundle.getString("publicKey")
        if (__publicKey == null) {
          throw IllegalArgumentException("Argument \"publicKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"publicKey\" is missing and does not have an android:defaultValue")
      }
      // Both values have passed the null checks above, so they are non-null here.
      return DMChatFragmentArgs(__userName, __publicKey)
    }
  }
}
