/*
 * Turns an image name into a Compose painter. The image service is asked once per name and scaling
 * choice for a flow of image states, and that flow is collected as state. Each new drawable the
 * flow carries is wrapped in a painter that draws it over its whole area. Until the first emission
 * the state is null and the painter draws nothing.
 */
package composekit

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.imageservice.ImageService
import app.imageservice.ImageState
import app.util.unwrap
import kotlinx.coroutines.flow.Flow

/**
 * Painters of the content's images, drawn with each drawable the image service gives for them in
 * turn (placeholder, loading, the image or its fallback).
 */
object ImagePainters {
    @JvmStatic
    @Composable
    fun rememberImagePainter(imageName: String, needsScale: Boolean = false, keepOriginalSize: Boolean = false): Painter {
        @Suppress("UNCHECKED_CAST")
        val states = remember(imageName, needsScale, keepOriginalSize) {
            val service = unwrap(ServiceLocator.container.resolve(ImageService::class, Unit, BindingParams())) as ImageService
            service.getImageDrawable(imageName, needsScale, keepOriginalSize, null) as Flow<ImageState>
        }
        val state by states.collectAsState(initial = null)
        val drawable = state?.drawable
        // Keyed on the drawable, so a new painter is made only when the service emits a different
        // one. mutate() keeps the bounds set while drawing from reaching other drawables that
        // share its state.
        return remember(drawable) { DrawablePainter(drawable?.mutate()) }
    }

    /** Draws [drawable] over the whole area it is given; nothing while there is none. */
    private class DrawablePainter(private val drawable: Drawable?) : Painter() {
        /**
         * A drawable with no size of its own reports a non-positive width or height, which gives
         * Unspecified so layout sizes the image from its constraints.
         */
        override val intrinsicSize: Size
            get() = if (drawable != null && drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            } else {
                Size.Unspecified
            }

        override fun DrawScope.onDraw() {
            val drawable = drawable ?: return
            // Bounds are reset on every draw to the current area, truncated to whole pixels: a
            // 120.7 by 80.2 area draws from 0,0 to 120,80.
            drawIntoCanvas { canvas ->
                drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                drawable.draw(canvas.nativeCanvas)
            }
        }
    }
}
