/*
 * Carries the photo URL into the gallery screen through a Bundle under the key "photoUrl".
 * toBundle writes the URL, and fromBundle reads it back.
 */
package com.selteza.bitclout.features.gallery

import android.os.Bundle
import androidx.navigation.NavArgs

data class GalleryFragmentArgs(
        val photoUrl: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("photoUrl", this.photoUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.setClassLoader(GalleryFragmentArgs::class.java.classLoader)
            val __photoUrl : String?
            if (bundle.containsKey("photoUrl")) {
                __photoUrl = bundle.getString("photoUrl")
                // containsKey alone is not enough, because the key can be present with a null
                // value; both cases throw IllegalArgumentException.
                if (__photoUrl == null) {
                    throw IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoUrl\" is missing and does not have an android:defaultValue")
            }
            return GalleryFragmentArgs(__photoUrl)
        }
    }
}
