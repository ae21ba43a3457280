/*
 * Converts bound values into view state for data binding layouts. Each function is registered
 * under one or more XML attribute names and runs whenever those bound values change. Numbers,
 * dollar amounts and nanosecond timestamps become formatted text. URLs and URIs become Glide image
 * loads, WebView loads or click intents, and post text gains web and mention links. Most adapters
 * keep no state, but the live relative-time adapter stores its running subscription in the view's
 * tag so that the next bind can cancel it. The two android:src adapters are told apart by the
 * bound value's type.
 */
package com.selteza.bitclout.adapters

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.selteza.bitclout.R
import com.selteza.bitclout.extensions.dpToPx
import com.selteza.bitclout.features.createpost.CreatePostFragment.Companion.TEXT_POST_BYTE_LIMIT
import com.selteza.bitclout.utilities.StripUnderlines
import com.selteza.bitclout.utilities.extensions.toDateString
import com.selteza.bitclout.utilities.extensions.toContractedDollarString
import com.selteza.bitclout.utilities.extensions.toDollarString
import com.selteza.bitclout.utilities.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.time.Instant
import java.time.temporal.ChronoUnit

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

@BindingAdapter("isGone")
fun bindIsGone(view: View, isGone: Boolean) {
    // Only GONE and VISIBLE are ever set, so a hidden view gives up its layout space.
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("isVisible")
fun bindIsVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("bindVisibility")
fun bindVisibility(view: View, visibility: Int) {
    view.visibility = visibility
}

@BindingAdapter("contractedNumberString")
fun TextView.bindContractedNumberString(number: Int) {
    text = when {
        // Values below 1,000 print as they are. Larger ones are divided by 1,000 and floored to
        // one decimal, for example 1,999 gives "1.9k" and 2,000 gives "2k" because "#.#" drops a
        // trailing zero.
        number < 1_000 -> number.toString()
        else -> {
            val df = DecimalFormat("#.#")
            df.roundingMode = RoundingMode.FLOOR
            df.format(number.div(1_000.0)).plus("k")
        }
    }
}

@BindingAdapter("dollarString", "prefix", requireAll = false)
fun TextView.bindDollarString(number: Float, prefix: String?) {
    // A null or blank prefix becomes "~". The contracted variant below replaces only null, so an
    // empty prefix there shows no prefix.
    text = (if (prefix.isNullOrBlank()) "~" else prefix).plus(number.toDollarString())
}

@BindingAdapter("dollarStringWithRes", "stringRes")
fun TextView.bindDollarWithStringRes(number: Float, @StringRes stringRes: Int) {
    // The string resource must hold one placeholder, which receives the formatted dollar amount.
    text = context.getString(stringRes, number.toDollarString())
}

@BindingAdapter("dollarStringContracted", "prefix", requireAll = false)
fun TextView.bindContractedDollarString(number: Float, prefix: String?) {
    text = (prefix ?: "~") + number.toContractedDollarString()
}

@BindingAdapter("dollarStringContractedWithRes", "stringRes")
fun TextView.bindContractedDollarWithStringRes(number: Float, @StringRes stringRes: Int) {
    text = context.getString(stringRes, number.toContractedDollarString())
}

// Timestamps arrive in nanoseconds.
@BindingAdapter("timeSince")
fun TextView.bindTimeSince(timestampNanos: Long) {
    // Integer division drops the sub-millisecond part before the value is turned into an Instant.
    val timestamp = Instant.ofEpochMilli(timestampNanos.div(1_000_000))
    val now = Instant.now()

    text = when {
        // The branches go from the finest unit to the coarsest, and each one assumes the earlier
        // ones failed. A post 90 minutes old fails the hour check and shows "• 1h •". Anything
        // newer than a minute, including a future timestamp, shows "1m".
        timestamp.isAfter(now.minus(1, ChronoUnit.MINUTES)) -> "• 1m •"
        timestamp.isAfter(now.minus(1, ChronoUnit.HOURS)) -> "• ${ChronoUnit.MINUTES.between(timestamp, now)}m •"
        timestamp.isAfter(now.minus(1, ChronoUnit.DAYS)) -> "• ${ChronoUnit.HOURS.between(timestamp, now)}h •"
        timestamp.isAfter(now.minus(365, ChronoUnit.DAYS)) -> "• ${ChronoUnit.DAYS.between(timestamp, now)}d •"
        else -> "• ${ChronoUnit.YEARS.between(timestamp, now)}y •"
    }
}

// Refreshes the label every 30 seconds until the view is no longer shown.
@BindingAdapter("timeSinceNoDecoration")
fun TextView.bindTimeSinceNoDecoration(timestampNanos: Long) {
    val timestamp = Instant.ofEpochMilli(timestampNanos.div(1_000_000))

    (tag as? Disposable)?.dispose()
    // The previous timer is disposed of first, so a rebound or recycled view never has two timers
    // writing its text. The zero initial delay sets the label at once, and later ticks come every
    // 30 seconds. Because takeUntil emits a tick before testing it, the tick on which the view is
    // found not shown still sets the label, and then the stream ends.
    tag = Observable.interval(0, 30, TimeUnit.SECONDS)
        .takeUntil { !isShown }
        .compose(SchedulerUtils.ioToMain())
        .subscribe {
            // Uses the same cutoffs as bindTimeSince, without the bullet decoration.
            val now = Instant.now()

            text = when {
                timestamp.isAfter(now.minus(1, ChronoUnit.MINUTES)) -> "1m"
                timestamp.isAfter(now.minus(1, ChronoUnit.HOURS)) -> "${ChronoUnit.MINUTES.between(timestamp, now)}m"
                timestamp.isAfter(now.minus(1, ChronoUnit.DAYS)) -> "${ChronoUnit.HOURS.between(timestamp, now)}h"
                timestamp.isAfter(now.minus(365, ChronoUnit.DAYS)) -> "${ChronoUnit.DAYS.between(timestamp, now)}d"
                else -> "${ChronoUnit.YEARS.between(timestamp, now)}y"
            }
        }
}

@BindingAdapter(
    value = ["srcUrl", "cornerRadiusDp", "placeholder", "error", "centerCrop"],
    requireAll = false
)
fun ImageView.bindSrcUrl(
    url: String?,
    cornerRadiusDp: Int? = 0,
    placeholder: Drawable?,
    error: Drawable?,
    centerCrop: Boolean?
) = Glide
    .with(this)
    .load(url)
    .apply {
        // Center crop is added first and rounding second, and both are joined into one
        // MultiTransformation so that the corners are cut from the already cropped bitmap.
        val transformations = mutableListOf<BitmapTransformation>()

        if (centerCrop == true) transformations += CenterCrop()
        // The radius is given in dp and converted to pixels. A null or zero radius skips rounding.
        if (cornerRadiusDp != null && cornerRadiusDp > 0) {
            transformations += RoundedCorners(cornerRadiusDp.dpToPx())
        }
        if (transformations.isNotEmpty()) transform(MultiTransformation(transformations))

        // A placeholder or error drawable is set only when one is bound.
        placeholder?.let { placeholder(it) }
        error?.let { error(it) }
    }
    .into(this)

@BindingAdapter(
    "conditionalStartDrawable",
    "trueDrawable",
    "falseDrawable"
)
fun TextView.bindConditionalStartDrawable(
    conditionalStartDrawable: Boolean,
    trueDrawable: Int,
    falseDrawable: Int
) {
    // Takes drawable resource IDs and puts the chosen one in the left slot. Passing 0 for the
    // other three slots clears them.
    setCompoundDrawablesWithIntrinsicBounds(
        if (conditionalStartDrawable) trueDrawable else falseDrawable, 0, 0, 0
    )
}

@BindingAdapter("setLink")
fun setLink(view: TextView, url: String) {
    // Tapping the view starts an ACTION_VIEW intent for the parsed URL.
    view.movementMethod = LinkMovementMethod.getInstance()

    val uri: Uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)

    view.setOnClickListener {
        (view.context.startActivity(intent))
    }
}

// Counts UTF-8 bytes against a 280 limit and colors the count accordingly.
@BindingAdapter("characterCounter")
fun bindCharacterCounter(view: TextView, text: String) {
    // Counts UTF-8 bytes, not characters, so "é" adds two.
    val byteCount = text.encodeToByteArray().size
    val charCounterText = SpannableStringBuilder(
        view.context.getString(R.string.character_counter_template, byteCount, TEXT_POST_BYTE_LIMIT)
    )
    // Only the leading digits are colored, so the template must begin with the count. For example,
    // 281 colors the first three characters red. A count exactly at the limit stays green.
    charCounterText.setSpan(
        ForegroundColorSpan(
            if (byteCount > TEXT_POST_BYTE_LIMIT) view.context.getColor(R.color.flick_red)
            else view.context.getColor(R.color.flick_green)
        ),
        0,
        byteCount.toString().length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    view.text = charCounterText
}

@BindingAdapter("requestFocus")
fun bindRequestFocus(view: View, requestFocus: Boolean) {
    // A false value does nothing: focus and keyboard are left as they are.
    if (requestFocus) {
        // Focus in touch mode has to be allowed first, or requestFocus can fail on a touch device.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

@BindingAdapter("loadUrl")
fun loadUrl(view: WebView, url: String?) {
    // A null URL leaves the WebView's current page as it is.
    if (url != null) {
        val uri: Uri = Uri.parse(url)
        val headerMap = HashMap<String, String>().apply {
            // The Referer header keeps only the scheme and host, dropping the path and query.
            put("Referer", "${uri.scheme}://${uri.host}")
        }

        view.loadUrl(url, headerMap)
    }
}

@BindingAdapter(
    "android:src",
    "cornerRadiusDp",
    requireAll = false
)
/**
 * Loads a Uri, with optional dp corner rounding only and no crop, placeholder or error drawable.
 */
fun ImageView.bindSrc(uri: Uri?, cornerRadiusDp: Int? = 0) = Glide
    .with(this)
    .load(uri)
    .apply {
        if (cornerRadiusDp != null && cornerRadiusDp > 0) {
            transform(RoundedCorners(cornerRadiusDp.dpToPx()))
        }
    }
    .into(this)

@BindingAdapter("android:src")
fun bindImageResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

@BindingAdapter("roundedFloat", "decimalPlaces", "prefix", requireAll = false)
fun bindRoundedFloat(view: TextView, float: Float, decimalPlaces: Int, prefix: String? = null) {
    // The format string is built at runtime. A "$" prefix with 2 places turns 3.14159 into
    // "$3.14". When decimalPlaces is not bound, data binding passes 0, which gives a whole number.
    view.text = String.format("${prefix ?: ""}%.${decimalPlaces}f", float)
}

@BindingAdapter("textStyle")
fun bindTextStyle(view: TextView, @StyleRes resId: Int) {
    view.setTextAppearance(resId)
}

@BindingAdapter("background")
fun bindBackground(view: View, @DrawableRes resId: Int) {
    view.setBackgroundResource(resId)
}

@BindingAdapter("friendlyDateForLong")
fun TextView.bindTimestampFromLong(timestampNanos: Long) {
    text = Calendar.getInstance().apply {
        // Converts nanoseconds to milliseconds. The device's 24-hour setting then picks the clock
        // style.
        timeInMillis = timestampNanos.div(1_000_000)
    }.toDateString(DateFormat.is24HourFormat(context))
}

@BindingAdapter("bindHorizontalBias")
fun bindHorizontalBias(view: TextView, horizontalBias: Float) {
    (view.layoutParams as ConstraintLayout.LayoutParams).apply {
        this.horizontalBias = horizontalBias
    }.also { view.layoutParams = it }
}

@BindingAdapter("linkEnabledText", "stripUnderlines")
fun bindLinkEnabledText(view: TextView, text: String?, stripUnderlines: Boolean) {
    // Text has to be set first because Linkify scans the view's current text.
    view.text = text

    // Matches @user and $user mentions and links them to the in-app profile route.
    val pattern = Pattern.compile("(?<=^|\\s|,)[@|\$]([A-Za-z0-9_]+)")

    // Web URLs are linked first because this mask-based call removes existing URL spans, which
    // would erase mention links added before it.
    Linkify.addLinks(view, Linkify.WEB_URLS)
    Linkify.addLinks(
        view,
        pattern,
        "selteza://bitclout.com/u/",
        null,
        Linkify.TransformFilter { match, url -> match.group(1) }
    )

    if (stripUnderlines) {
        // Runs after linking so that the new link spans lose their underlines.
        StripUnderlines.apply(view)
    }
}
