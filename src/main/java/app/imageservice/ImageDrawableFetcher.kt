/*
 * Resolves an image key into a sequence of ImageState values emitted to a collector. A missing
 * asset gives a single Placeholder. An asset already on the device is loaded directly. Otherwise a
 * Loading state, which may carry a shimmer, is emitted first, and the asset is loaded only after a
 * successful download. The run ends with Success, or with Failure carrying either nothing or a
 * fallback drawable, depending on skipPlaceholder.
 */
package app.imageservice

import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.animation.LinearInterpolator
import ui.shimmer.ShimmerConfig
import ui.shimmer.ShimmerDrawable
import com.allevan.core.asset.recipe.Asset
import com.allevan.interfacekit.R
import kotlinx.coroutines.flow.FlowCollector

class ImageDrawableFetcher(
    private val imageService: ConcreteImageService,
    private val key: String?,
    private val isPlaceholder: Boolean,
    private val format: Asset.Format.Type?,
    private val skipPlaceholder: Boolean,
) {
    suspend fun invoke(downstream: FlowCollector<ImageState>) {
        val asset = imageService.findAsset(key)
        if (asset == null) {
            // If the key itself is for a placeholder, no placeholder is loaded, which avoids
            // nesting one placeholder inside another; the state then carries null.
            val placeholder = if (!isPlaceholder) imageService.loadPlaceholder() else null
            downstream.emit(ImageState.Placeholder(placeholder))
            return
        }

        // A locally available asset skips both the Loading emission and the download.
        val drawable: Drawable? = if (imageService.assetsManager.availableAssets().contains(asset)) {
            imageService.loadImage(asset, format)
        } else {
            // skipPlaceholder suppresses the shimmer, but Loading is still emitted with a null
            // drawable, so collectors always see the loading phase for a download.
            val shimmer = if (!skipPlaceholder) buildShimmer(asset) else null
            downstream.emit(ImageState.Loading(shimmer))
            // If the download fails, drawable becomes null and the flow falls through to the
            // failure branches below.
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

        // A null drawable reaches this point either because of a failed download or because
        // loadImage returned null.
        if (skipPlaceholder) {
            downstream.emit(ImageState.Failure(null))
            return
        }

        // createFallback takes precedence. Otherwise a flat placeholder-coloured rectangle is
        // built with the asset's aspect ratio, for example 1.5 gives 1500 by 1000.
        val fallbackDrawable = imageService.createFallback(asset.aspectRatio) ?: GradientDrawable()
            .apply {
                setColor(imageService.context.getColor(R.color.placeholder))
                setSize((asset.aspectRatio * 1000).toInt(), 1000)
            }
        downstream.emit(ImageState.Failure(fallbackDrawable))
    }

    /**
     * Builds a shimmer sized to the asset's aspect ratio, configures its colours, band positions,
     * paint mode and animator, and returns it.
     */
    private fun buildShimmer(asset: Asset): ShimmerDrawable {
        val shimmerDrawable = ShimmerDrawable(asset.aspectRatio)
        val shimmer = ShimmerConfig()
        shimmer.isAlpha = false
        shimmer.duration = 900L
        val baseColor = imageService.context.getColor(R.color.placeholder)
        shimmer.intensity = 0.0f
        shimmer.repeatDelay = 1200L
        shimmer.dropoff = 0.7f
        shimmer.isAutoStart = true
        // Gradient colors: base, white highlight, white highlight, base
        val colors = shimmer.colors
        colors[0] = baseColor
        colors[1] = -1
        colors[2] = -1
        colors[3] = baseColor
        val positions = shimmer.positions
        // With dropoff 0.7 the four stops are 0.15, 0.4995, 0.5005 and 0.85, giving a narrow
        // highlight band centred at 0.5 that fades over the dropoff width.
        positions[0] = Math.max((1.0f - 0.7f) / 2.0f, 0.0f)
        positions[1] = Math.max(0.4995f, 0.0f)
        positions[2] = Math.min(0.5005f, 1.0f)
        positions[3] = Math.min((shimmer.dropoff + 1.0f) / 2.0f, 1.0f)
        shimmerDrawable.config = shimmer
        val paint: Paint = shimmerDrawable.paint
        // isAlpha was set to false above, so SRC_IN is used and the gradient is painted in colour,
        // not as an alpha mask.
        val mode = if (shimmerDrawable.config!!.isAlpha) PorterDuff.Mode.DST_IN else PorterDuff.Mode.SRC_IN
        paint.xfermode = PorterDuffXfermode(mode)
        shimmerDrawable.updateShader()
        if (shimmerDrawable.config != null) {
            // Replace the running animator, keeping its started state
            val started: Boolean
            if (shimmerDrawable.animator != null) {
                started = shimmerDrawable.animator!!.isStarted
                shimmerDrawable.animator!!.cancel()
                shimmerDrawable.animator!!.removeAllUpdateListeners()
            } else {
                started = false
            }
            // repeatDelay / duration is integer division on Longs, so 1200 / 900 gives 1 and the
            // range becomes 0 to 2.0.
            val animator = ValueAnimator.ofFloat(0.0f, shimmerDrawable.config!!.repeatDelay / shimmerDrawable.config!!.duration + 1.0f)
            animator.interpolator = LinearInterpolator()
            animator.repeatMode = shimmerDrawable.config!!.repeatMode
            animator.startDelay = 0L
            animator.repeatCount = shimmerDrawable.config!!.repeatCount
            // A single cycle covers both the sweep and the pause, giving 900 + 1200 = 2100 ms.
            animator.duration = shimmerDrawable.config!!.duration + shimmerDrawable.config!!.repeatDelay
            animator.addUpdateListener(shimmerDrawable.updateListener)
            // The new animator starts only if the one it replaces was already running.
            if (started) {
                animator.start()
            }
            shimmerDrawable.animator = animator
        }
        shimmerDrawable.invalidateSelf()
        return shimmerDrawable
    }
}
