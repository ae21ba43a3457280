/*
 * Replaces a TextView's link spans with copies that are drawn without an underline.
 */
package com.selteza.bitclout.utilities

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView

/** A URLSpan drawn without an underline. */
class StripUnderlines(url: String?) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This must come after super, because URLSpan's updateDrawState turns the underline on.
        ds.isUnderlineText = false
    }

    companion object {
        /** Replaces every URLSpan in the view's text with one that has no underline. */
        fun apply(textView: TextView) {
            // The copy is edited and only takes effect when it is assigned back to the view.
            // getSpans returns an array, so removing spans inside the loop is fine. Every
            // replacement span uses exclusive-exclusive flags, whatever the original span had.
            val spannable = SpannableString(textView.text)
            for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                spannable.removeSpan(span)
                spannable.setSpan(StripUnderlines(span.url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = spannable
        }
    }
}
