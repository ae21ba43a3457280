/*
 * Extension functions that fade a view's alpha to 1 or 0 through its ViewPropertyAnimator. When
 * setVisibility is true, a fade-in makes the view VISIBLE as it starts and a fade-out makes it
 * GONE when it ends. The listener reads the view through viewRef.get() and skips the change if
 * that returns null.
 */
package com.selteza.bitclout.ui.animations

import android.animation.Animator
import android.view.View

fun View.fadeIn(setVisibility: Boolean = true, startDelay: Long = 0L, duration: Long = 300L) {
    val animation = animate()
        .setStartDelay(startDelay)
        .setDuration(duration)
        .alpha(1f)
    if (setVisibility) {
        animation.setListener(object : ConvenienceAnimatorListener(this) {
            override fun onAnimationStart(animation: Animator) {
                viewRef.get()?.visibility = View.VISIBLE
            }
        })
    } else {
        // The view reuses one animator, so this clears a listener left by an earlier fadeOut that
        // would otherwise set GONE after this fade-in.
        animation.setListener(null)
    }
}

fun View.fadeOut(setVisibility: Boolean = true, startDelay: Long = 0L, duration: Long = 300L) {
    val animation = animate()
        .setStartDelay(startDelay)
        .setDuration(duration)
        .alpha(0f)
    if (setVisibility) {
        animation.setListener(object : ConvenienceAnimatorListener(this) {
            override fun onAnimationEnd(animation: Animator) {
                viewRef.get()?.visibility = View.GONE
            }
        })
    }
}
