package ui.shimmer

import android.animation.ValueAnimator

/**
 * How a [ShimmerDrawable] paints its band: the gradient's colours and stops, the band's size as a
 * fraction of the bounds and its tilt, and the animation that slides it across.
 */
class ShimmerConfig {
    val positions = FloatArray(4)
    val colors = IntArray(4)
    var widthFraction = 1f
    var heightFraction = 1f
    var angle = 20f
    var intensity = 0f
    var dropoff = 0.5f
    var isAlpha = true
    var isOpaque = true
    var isAutoStart = true
    var duration = 1000L
    var repeatDelay = 0L
    var repeatCount = ValueAnimator.INFINITE
    var repeatMode = ValueAnimator.RESTART
}
