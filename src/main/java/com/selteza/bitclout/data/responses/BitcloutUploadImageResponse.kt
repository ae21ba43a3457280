/*
 * Holds the image URL string, as ImageURL, returned for an upload.
 */
package com.selteza.bitclout.data.responses

data class BitcloutUploadImageResponse(
	val ImageURL: String
)
