/*
 * Creates timestamped image files and copies content-URI data into temporary files.
 * getFileFromIntent passes the intent's data URI to getFileFromUri, which opens a stream through
 * the ContentResolver. stream2file then copies that stream with copy into a temp file that is
 * deleted when the JVM exits. IO failures are printed and turned into null.
 */
package com.selteza.bitclout.utilities

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import androidx.core.content.ContextCompat
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {

    /**
     * Creates a temporary JPEG file in the first available external pictures directory.
     *
     * @throws IOException
     */
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_";

        // This takes the first non-null external pictures directory. If every entry is null,
        // photoDir is null and createTempFile falls back to the default temp directory.
        val photoDir =
            ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_PICTURES)
                .firstOrNull { it != null }

        return File.createTempFile(imageFileName, ".jpg", photoDir)
    }

    fun getFileFromIntent(intent: Intent, contentResolver: ContentResolver): File? {
        val uri: Uri? = intent.data

        return getFileFromUri(uri, contentResolver)
    }

    fun getFileFromUri(uri: Uri?, contentResolver: ContentResolver): File? {
        return try {
            // A null uri returns null without querying the resolver; only FileNotFoundException is
            // caught here.
            uri?.let {
                contentResolver.openInputStream(it).use { stream -> stream2file(stream) }
            }
        } catch (exception: FileNotFoundException) {
            exception.printStackTrace()
            null
        }
    }


    private val PREFIX = "stream2file"
    private val SUFFIX = ".tmp"

    /**
     * Copies the stream into a temporary file that is deleted on exit.
     **/
    private fun stream2file(ins: InputStream?): File? {
        var file: File? = null
        try {
            file = File.createTempFile(PREFIX, SUFFIX)

            file.deleteOnExit()
            FileOutputStream(file).use { out ->
                copy(ins!!, out)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            file?.delete()
            file = null
        }

        // This is null if the file could not be created. If copying failed, the partial file is
        // deleted and this is null.
        return file
    }


    private val EOF = -1
    private val DEFAULT_BUFFER_SIZE = 1024 * 4

    @Throws(IOException::class)
    private fun copy(input: InputStream, output: OutputStream): Long {
        var count: Long = 0
        var n: Int
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        // Each pass reads up to 4096 bytes and writes exactly the n bytes read, so a final short
        // read of 100 bytes adds 100 to count.
        while (EOF != input.read(buffer).also { n = it }) {
            output.write(buffer, 0, n)
            count += n
        }
        // Totals above Integer.MAX_VALUE come back as -1, and stream2file ignores the result.
        return if (count > Integer.MAX_VALUE) -1 else count
    }

    fun getFileNameFromUri(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            return if (cursor.moveToFirst()) {
                // Only the first row's display name is read. A null cursor or an empty result
                // yields null.
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                cursor.getString(nameIndex)
            } else null
        }
        return null
    }
}
