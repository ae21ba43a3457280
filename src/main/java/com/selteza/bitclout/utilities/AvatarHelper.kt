/*
 * Loads an avatar URL with Glide into a menu item's icon, cropped to a 48 dp square and given
 * rounded corners of the requested dp radius. An empty URL skips loading and shows the blank
 * avatar drawable.
 */
package com.selteza.bitclout.utilities

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MenuItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selteza.bitclout.R
import com.selteza.bitclout.extensions.dpToPx

object AvatarHelper {
    fun setIndividualAvatarInMenuItem(
        menuItem: MenuItem,
        context: Context,
        avatarUrl: String,
        cornerRadiusDp: Int
    ) {
        if (avatarUrl.isNotEmpty()) {
            // Override gets a single value, so width and height both become 48 dp in pixels.
            // CenterCrop fills that square before RoundedCorners rounds its corners.
            val avatarSizeDp = 48
            Glide.with(context)
                .load(avatarUrl)
                .override(avatarSizeDp.dpToPx()) // Sets the image size
                .transform(
                    MultiTransformation(
                        listOfNotNull(
                            // Crop the image to fill the target size
                            CenterCrop(),
                            // Add rounded corners
                            RoundedCorners(cornerRadiusDp.dpToPx())
                        )
                    )
                )
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The icon changes only once a load succeeds, so a failed load leaves the
                        // previous icon in place.
                        menuItem.icon = resource
                    }

                    // This is left empty, so clearing the request does not reset the menu icon.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else {
            menuItem.icon = context.getDrawable(R.drawable.avatar_blank)
        }
    }
}
