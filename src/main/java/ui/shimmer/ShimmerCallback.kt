package ui.shimmer

import android.animation.ValueAnimator

/**
 * Redraws the drawable on every frame of its animator, so the band moves.
 */
class ShimmerCallback(private val drawable: ShimmerDrawable) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) = drawable.invalidateSelf()
}
