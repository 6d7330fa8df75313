/*
 * Draws a shimmer band: a horizontal linear gradient sized from the bounds and a ShimmerConfig,
 * then rotated by the configured angle and shifted across the drawing rectangle. onBoundsChange
 * copies the bounds into drawRect, rebuilds the shader and may start the animator. Each draw reads
 * the animator's current value as progress to position the band, and draws nothing without a
 * config and a shader.
 */
package ui.shimmer

import util.MathUtils
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt
import kotlin.math.tan

class ShimmerDrawable(widthFraction: Float) : Drawable() {
    var animator: ValueAnimator? = null

    val updateListener = ShimmerCallback(this)
    val paint = Paint()
    val drawRect = Rect()
    val shaderMatrix = Matrix()

    /**
     * A non-negative value would replace the animator's value as progress in draw; at -1 the
     * animator drives it.
     */
    val fixedProgress = -1f
    /**
     * When negative, the intrinsic size methods return the superclass value; otherwise height is
     * 1000 and width is 1000 times this fraction, so 0.5 gives 500.
     */
    var widthFraction = -1f

    /**
     * 画笔配置
     */
    var config: ShimmerConfig? = null


    init {
        paint.isAntiAlias = true
        this.widthFraction = widthFraction
    }

    /**
     * 更新shader
     */
    fun updateShader() {
        val bounds = bounds

        val boundsWidth = bounds.width()
        val boundsHeight = bounds.height()

        // Without a size there is nothing to scale the gradient from, so any previous shader is
        // kept.
        if (boundsWidth == 0 || boundsHeight == 0) {
            return
        }

        val config = this.config ?: return

        // 计算渐变宽高
        val width = Math.round(boundsWidth * config.widthFraction)
        val height = Math.round(boundsHeight * config.heightFraction)

        // With 400px bounds and widthFraction 0.25, the gradient spans 100px; CLAMP extends the
        // end colors beyond it.
        val shader = LinearGradient(
            0f, 0f,
            width.toFloat(), 0f,
            config.colors,
            config.positions,
            Shader.TileMode.CLAMP
        )
        paint.setShader(shader)
    }

    /** 绘制 */
    override fun draw(canvas: Canvas) {
        val config = this.config ?: return

        // No shader exists until updateShader has run with non-empty bounds and a config.
        val shader = paint.shader ?: return

        // The tilted band needs extra horizontal travel of tan(angle) times height: 20° on a 100px
        // tall rect adds about 36px.
        val tangent = tan(Math.toRadians(config.angle.toDouble())).toFloat()
        val width = tangent * drawRect.height() + drawRect.width()

        var dx: Float
        if (fixedProgress < 0) dx = animator?.let { it.animatedValue as Float } ?: 0f
        else dx = fixedProgress

        dx = MathUtils.interpolate(width, -width, dx, -width)

        shaderMatrix.reset()
        // Rotation pivots on the rect center, and preTranslate shifts points before rotating, so
        // the band moves along its tilted axis.
        shaderMatrix.setRotate(
            config.angle,
            drawRect.width() / 2f,
            drawRect.height() / 2f
        )
        shaderMatrix.preTranslate(dx, 0f)
        paint.shader.setLocalMatrix(shaderMatrix)

        canvas.drawRect(drawRect, paint)
    }

    override fun getIntrinsicHeight(): Int {
        return if (widthFraction < 0) super.getIntrinsicHeight() else 1000
    }

    override fun getIntrinsicWidth(): Int {
        return if (widthFraction < 0) super.getIntrinsicHeight() else (1000 * widthFraction).roundToInt()
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        val config = this.config ?: return PixelFormat.OPAQUE

        return if (config.isAlpha || config.isOpaque) {
            PixelFormat.TRANSLUCENT
        } else {
            PixelFormat.OPAQUE
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // draw sizes the sweep from drawRect, so it must mirror the new bounds.
        drawRect.set(bounds)
        updateShader()

        // The animator starts only if it has not started yet, the config enables auto start and a
        // callback is attached.
        val animator = this.animator ?: return
        if (!animator.isStarted) {
            val config = this.config

            if (config != null) {
                if (config.isAutoStart && callback != null) {
                    animator.start()
                }
            }
        }
    }
}
