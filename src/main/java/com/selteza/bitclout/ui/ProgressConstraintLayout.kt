/*
 * Inflates a full-screen progress overlay with a Lottie spinner into this ConstraintLayout and
 * starts the spinner once, at construction. showProgress fades the overlay in and hideProgress
 * fades it out. isShowingProgress reads the overlay's visibility. Each showProgress call first
 * sets the overlay background to opaque or semi-transparent.
 */
package com.selteza.bitclout.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.selteza.bitclout.R
import com.selteza.bitclout.ui.animations.fadeIn
import com.selteza.bitclout.ui.animations.fadeOut

class ProgressConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var hideContent = true
    private var progressLayout: FrameLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.constraint_progress_layout, this, true)
        progressLayout = findViewById(R.id.fullScreenProgress)

        findViewById<LottieAnimationView>(R.id.lottie_spinner).playAnimation()
    }

    fun showProgress(
            setVisibility: Boolean = true,
            startDelay: Long = 0L,
            hideContent: Boolean = true
    ) {
        // The background is updated before the early return, so a call made while the overlay is
        // already showing can still switch between opaque and semi-transparent.
        setBackgroundOpacity(progressLayout, hideContent)

        if (isShowingProgress()) {
            return
        }

        progressLayout.fadeIn(setVisibility, startDelay)
    }

    fun hideProgress(
            setVisibility: Boolean = true,
            startDelay: Long = 400L
    ) {
        progressLayout.fadeOut(setVisibility, startDelay)
    }

    fun isShowingProgress() = progressLayout.visibility == View.VISIBLE

    private fun setBackgroundOpacity(layout: FrameLayout, shouldHide: Boolean) {
        hideContent = shouldHide
        // The opaque primary background covers the content, and the semi-transparent one lets it
        // show through behind the spinner.
        val color = if (shouldHide) {
            R.color.background_primary
        } else {
            R.color.loading_spinner_background_semi_transparent
        }
        layout.setBackgroundColor(layout.context.getColor(color))
    }
}
