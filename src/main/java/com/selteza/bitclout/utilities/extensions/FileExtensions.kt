package com.selteza.bitclout.utilities.extensions

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Encodes a bitmap image to a base64 string
 *
 * @return A base64 string representation of a bitmap image.
 */
fun Bitmap.encodeImageToString(): String {
	val outputStream = ByteArrayOutputStream()
	// Quality 60 JPEG is lossy and drops any transparency.
	compress(Bitmap.CompressFormat.JPEG, 60, outputStream)
	val byteArray: ByteArray = outputStream.toByteArray()
	// DEFAULT flags insert line breaks into the encoded data.
	return "data:image/jpeg;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT)
}
