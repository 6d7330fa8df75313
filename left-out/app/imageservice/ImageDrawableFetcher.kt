package app.imageservice

import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.animation.LinearInterpolator
import ui.shimmer.a_2
import ui.shimmer.c_2
import com.allevan.core.asset.recipe.Asset
import com.allevan.interfacekit.R
import kotlinx.coroutines.flow.FlowCollector

class ImageDrawableFetcher(
    private val imageService: ConcreteImageService,
    private val key: String,
    private val isPlaceholder: Boolean,
    private val format: Asset.Format.Kind,
    private val skipPlaceholder: Boolean,
) {
    /**
     * Emits Placeholder alone for an unknown asset. Otherwise it emits Loading only for uncached
     * assets, then exactly one Success or Fallback.
     */
    suspend fun invoke(downstream: FlowCollector<ImageState>) {
        val asset = imageService.findAsset(key)
        if (asset == null) {
            // A placeholder request never loads another placeholder, so it emits
            // Placeholder(null).
            val placeholder = if (!isPlaceholder) imageService.loadPlaceholder() else null
            downstream.emit(ImageState.Placeholder(placeholder))
            return
        }

        // A cached asset skips the Loading state. A failed download leaves the drawable null and
        // falls through to the fallback.
        val drawable: Drawable? = if (imageService.cache.cachedAssets().contains(asset)) {
            imageService.loadImage(asset, format)
        } else {
            val shimmer = if (!skipPlaceholder) buildShimmer(asset) else null
            downstream.emit(ImageState.Loading(shimmer))
            if (imageService.downloadAsset(asset)) {
                imageService.loadImage(asset, format)
            } else {
                null
            }
        }

        if (drawable != null) {
            downstream.emit(ImageState.Success(drawable))
            return
        }

        // With skipPlaceholder there is no shimmer and no fallback drawable.
        if (skipPlaceholder) {
            downstream.emit(ImageState.Fallback(null))
            return
        }

        // Used only when createFallback returns null. The height is fixed at 1000 and the width
        // follows the ratio, e.g. 1.5 gives 1500×1000.
        val fallbackDrawable = imageService.createFallback(asset.aspectRatio) ?: GradientDrawable()
            .apply {
                setColor(imageService.context.getColor(R.color.placeholder))
                setSize((asset.aspectRatio * 1000).toInt(), 1000)
            }
        downstream.emit(ImageState.Fallback(fallbackDrawable))
    }

    private fun buildShimmer(asset: Asset): c_2 {
        val shimmerDrawable = c_2(asset.aspectRatio)
        val shimmer = a_2.b_2().a
        shimmer.i = false
        shimmer.l = 900L
        val baseColor = imageService.context.getColor(R.color.placeholder)
        shimmer.f = 0.0f
        shimmer.m = 1200L
        shimmer.e = 0.7f
        shimmer.h = true
        // Gradient colors: base, white highlight, white highlight, base
        val colors = shimmer.b
        colors[0] = baseColor
        colors[1] = -1
        colors[2] = -1
        colors[3] = baseColor
        val positions = shimmer.a
        // With the 0.7 set above, the outer stops are 0.15 and 0.85 and the inner pair brackets
        // 0.5. No clamp changes these values.
        positions[0] = Math.max((1.0f - 0.7f) / 2.0f, 0.0f)
        positions[1] = Math.max(0.4995f, 0.0f)
        positions[2] = Math.min(0.5005f, 1.0f)
        positions[3] = Math.min((shimmer.e + 1.0f) / 2.0f, 1.0f)
        shimmerDrawable.g = shimmer
        val paint: Paint = shimmerDrawable.b
        // The flag was set to false above, so SRC_IN is used here.
        val mode = if (shimmerDrawable.g!!.i) PorterDuff.Mode.DST_IN else PorterDuff.Mode.SRC_IN
        paint.xfermode = PorterDuffXfermode(mode)
        shimmerDrawable.a()
        if (shimmerDrawable.g != null) {
            // Replace the running animator, keeping its started state
            val started: Boolean
            if (shimmerDrawable.e != null) {
                started = shimmerDrawable.e!!.isStarted
                shimmerDrawable.e!!.cancel()
                // Listeners are removed so the old animator stops updating this drawable.
                shimmerDrawable.e!!.removeAllUpdateListeners()
            } else {
                started = false
            }
            // The Long division truncates: 1200 / 900 is 1, so the range is 0 to 2.0 over 2100 ms.
            val animator = ValueAnimator.ofFloat(0.0f, shimmerDrawable.g!!.m / shimmerDrawable.g!!.l + 1.0f)
            animator.interpolator = LinearInterpolator()
            animator.repeatMode = shimmerDrawable.g!!.k
            animator.startDelay = 0L
            animator.repeatCount = shimmerDrawable.g!!.j
            animator.duration = shimmerDrawable.g!!.l + shimmerDrawable.g!!.m
            animator.addUpdateListener(shimmerDrawable.a)
            if (started) {
                animator.start()
            }
            shimmerDrawable.e = animator
        }
        shimmerDrawable.invalidateSelf()
        return shimmerDrawable
    }
}
