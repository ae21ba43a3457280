package com.selteza.bitclout.ui.animations

import android.animation.Animator
import android.view.View
import java.lang.ref.WeakReference

/** An AnimatorListener with no-op defaults; it holds the animated view weakly. */
open class ConvenienceAnimatorListener(view: View) : Animator.AnimatorListener {

    val viewRef: WeakReference<View> = WeakReference(view)

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
