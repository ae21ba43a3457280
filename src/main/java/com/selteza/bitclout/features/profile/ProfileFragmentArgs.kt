/*
 * Carries the single required userName argument for the profile screen. toBundle packs it into a
 * Bundle, and fromBundle rebuilds it, throwing IllegalArgumentException when the key is absent or
 * holds null.
 */
package com.selteza.bitclout.features.profile

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
    val userName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userName", this.userName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            val __userName : String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
                // A key that is present but holds null is still rejected, because userName is
                // non-null.
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            return ProfileFragmentArgs(__userName)
        }
    }
}
