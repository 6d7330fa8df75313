/*
 * An Android FrameLayout that inflates a layout holding a ComposeView and draws a header image
 * into it with Compose. setup first records whether the header counts as rounded. It then sets the
 * compose content to renderHeader, wrapped in the view builder that the service locator supplies.
 * renderHeader draws a cropped, full-width image at the configured aspect ratio with only its
 * bottom corners rounded, either shadowed or clipped, and gives it a localized accessibility
 * label. The binding is created in init, so it already exists when setup runs.
 */
package com.allevan.interfacekit.widgets.ui.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBindings
import com.allevan.interfacekit.R
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import app.ui.binding.HeaderBinding
import app.di.locator.ServiceLocator
import texts.localize
import texts.LocalLocalizer
import themeui.ViewBuilder
import composekit.ImagePainters
import app.di.binding.BindingParams
import app.util.unwrap

class WidgetCollectionHeaderView(context: Context, set: AttributeSet?) :
    FrameLayout(context, set, 0) {

    // The container is fetched right away; the view builder itself is resolved on first use.
    private val viewBuilder: ViewBuilder by ServiceLocator.container.let { container ->
        val arguments = emptyArray<Any>()
        val qualifier = Unit
        // Resolution waits for the first read of viewBuilder, which in this class happens inside
        // the composition content set by setup.
        lazy { unwrap(container.resolve(ViewBuilder::class, qualifier, BindingParams(*arguments))) as ViewBuilder }
    }

    internal var binding: HeaderBinding

    // Rounded unless an explicit radius of zero or less is configured.
    internal var hasCornerRadius: Boolean = false
        @JvmName("getHasCornerRadius\$interfacekit_release") get
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.view_widget_collection_item_page_header, this)
        // If the compose child is missing, construction fails at once with its resource name in
        // the message, so the binding is never left without it.
        val compose = ViewBindings.findChildViewById<ComposeView>(this, R.id.compose)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.compose)
            )
        binding = HeaderBinding(this, compose)
    }

    @Composable
    fun renderHeader(headerInfo: WidgetCollectionConfiguration.Instance.HeaderInfo) {
        // A configured radius, read as dp, takes precedence, and null falls back to the dimension
        // resource; for example, a cornerRadius of 8 gives 8.dp at both bottom corners and square
        // top corners.
        val cornerSize = headerInfo.cornerRadius?.dp ?: dimensionResource(R.dimen.rounded_corner_size)
        // If localization returns null, the label becomes empty.
        val accessibilityLabel = localize(LocalLocalizer.current, headerInfo.accessibilityLabel).orEmpty()

        Image(
            painter = ImagePainters.rememberImagePainter(headerInfo.imageName),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(headerInfo.ratio)
                .then(
                    if (headerInfo.shadow != false) {
                        // A null shadow counts as true here, so only an explicit false switches to
                        // clipping; the shadow is drawn with the same bottom-rounded shape at 4 dp
                        // elevation.
                        Modifier.shadow(
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomStart = cornerSize,
                                bottomEnd = cornerSize,
                            ),
                            elevation = 4.dp,
                        )
                    } else {
                        // Without a shadow, the image is clipped to the shape directly, so its
                        // bottom corners are still rounded.
                        Modifier.clip(
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomStart = cornerSize,
                                bottomEnd = cornerSize,
                            ),
                        )
                    }
                )
                .semantics { contentDescription = accessibilityLabel },
        )
    }

    fun setup(data: WidgetCollectionConfiguration.Instance.HeaderInfo) {
        val cornerRadius = data.cornerRadius
        // For example, null and 12 give true, while 0 and -3 give false.
        hasCornerRadius = cornerRadius == null || cornerRadius > 0

        binding.compose.setContent {
            viewBuilder.build {
                renderHeader(headerInfo = data)
            }
        }
    }
}
