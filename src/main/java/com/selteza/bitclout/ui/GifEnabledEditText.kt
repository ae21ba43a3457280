/*
 * Lets an edit field take image content committed by the keyboard. onCreateInputConnection
 * declares GIF, PNG and JPEG as accepted types and wraps the base connection. When the keyboard
 * commits content, the wrapper requests read permission if it was granted, then passes the content
 * to the listener set through setKeyBoardInputCallbackListener. With no listener, or if the
 * permission request fails, the commit is refused.
 */
package com.selteza.bitclout.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

/** An EditText that accepts images (e.g. GIFs) committed by the keyboard and hands them on. */
class GifEnabledEditText : AppCompatEditText {

    /**
     * These three constructors follow View's usual paths, so the view can be built in code or
     * inflated from XML.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface KeyBoardInputCallbackListener {
        fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?)
    }

    /**
     * While this is null, the wrapper returns false, so committed content is refused.
     */
    private var keyBoardInputCallbackListener: KeyBoardInputCallbackListener? = null

    fun setKeyBoardInputCallbackListener(listener: KeyBoardInputCallbackListener?) {
        keyBoardInputCallbackListener = listener
    }

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        // If the base class gives no connection, null is returned and no MIME types are declared.
        val inputConnection = super.onCreateInputConnection(editorInfo) ?: return null
        EditorInfoCompat.setContentMimeTypes(editorInfo, arrayOf("image/gif", "image/png", "image/jpeg"))
        return InputConnectionCompat.createWrapper(inputConnection, editorInfo) { inputContentInfo, flags, opts ->
            val listener = keyBoardInputCallbackListener ?: return@createWrapper false
            // Read permission is requested only on API 25 or later, and only when the keyboard set
            // the grant flag. Otherwise the content goes straight to the listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 &&
                flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0
            ) {
                // If requestPermission throws, the commit is refused and the listener is never
                // called.
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    return@createWrapper false
                }
            }
            listener.onCommitContent(inputContentInfo, flags, opts)
            // Returning true tells the keyboard that the content was consumed.
            true
        }
    }
}
