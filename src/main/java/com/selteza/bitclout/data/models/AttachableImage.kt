/*
 * Image to attach, given by an optional Uri, File and MIME type.
 */
package com.selteza.bitclout.data.models

import android.net.Uri
import java.io.File

data class AttachableImage(val uri: Uri?, val file: File?, val mimeType: String?)
