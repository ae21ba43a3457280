/*
 * Holds the fields of a create-post request, with the body and extra data nested as their own
 * types. Only the updater key, BodyObj and PostExtraData must be given; the rest default to empty
 * strings, false or 1000.
 */
package com.selteza.bitclout.data.requests

data class BitcloutCreatePostRequest(
    val UpdaterPublicKeyBase58Check: String,
    val PostHashHexToModify: String = "",
    val ParentStakeID: String = "",
    val Title: String = "",
    val BodyObj: BodyObject,
    val RecloutedPostHashHex: String = "",
    val PostExtraData: PostExtraObject,
    val Sub: String = "",
    val IsHidden: Boolean = false,
    val MinFeeRateNanosPerKB: Int = 1000
) {
    data class BodyObject(
        val Body: String,
        val ImageURLs: List<String>,
        val Images: List<String>
    )

    /**
     * EmbedVideoURL has no default, so each caller must pass it, even if null; the other extras
     * default to null.
     */
    data class PostExtraObject(
        val EmbedVideoURL: String?,
        val Uptime: Any? = null,
        val Comment: Any? = null,
        val Diamonds: Any? = null,
        val Likes: Any? = null,
        val Reclouts: Any? = null,
    )
}
