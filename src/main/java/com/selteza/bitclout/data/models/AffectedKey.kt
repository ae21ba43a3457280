/*
 * Parcelable pair of a public key and a metadata string.
 */
package com.selteza.bitclout.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AffectedKey(
    val publicKey: String,
    val metadata: String
) : Parcelable
