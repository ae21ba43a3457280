/*
 * Sealed parcelable root so a post's origin can pass through saved state.
 */
package com.selteza.bitclout.features.diamonds

import android.os.Parcelable

sealed class PostType : Parcelable
