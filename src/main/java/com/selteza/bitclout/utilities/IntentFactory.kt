package com.selteza.bitclout.utilities

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object IntentFactory {

	/**
	 * Creates an intent for gathering a file (e.g. a user selects an image from storage)
	 */
	fun createFileSelectionIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")

	/**
	 * Produces a FileProvider URI from a normal File object.
	 * This URI can then be used to display this file through content:// scheme.
	 *
	 * @param file - The file to generate a Uri for.
	 * @param context - Android app context.
	 * @return A generated Uri from a provided File object.
	 */
	fun getUriFromImageFile(file: File, context: Context): Uri {
		// The authority must match the FileProvider declared in the manifest, and the file must
		// sit under one of its configured paths, or getUriForFile throws.
		return FileProvider.getUriForFile(context, "com.selteza.bitclout.fileprovider", file)
	}
}
