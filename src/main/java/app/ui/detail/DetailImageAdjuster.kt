/*
 * A single function object whose kind picks one of two behaviours. Kind 0 takes an image result,
 * sizes a detail header to the drawable's aspect ratio, and returns the drawable, or null when
 * there is none. Any other kind fills a class serial descriptor builder with a "type" string
 * element and a contextual "value" element, sets its annotations, and returns Unit. Each kind
 * casts target and arg to fixed types, so a mismatch throws ClassCastException.
 */
package app.ui.detail

import androidx.core.view.updateLayoutParams
import detailheader.DetailHeaderHolder
import app.imageservice.ImageState
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.ui3.DpConverter
import ze.c_2

private val HERO_MAX_RATIO = 1.7

private val HERO_MIN_HEIGHT_IN_DP = 200

private val HERO_MAX_HEIGHT_IN_DP = 400

// One callback type serving two jobs, selected by kind.
class DetailImageAdjuster(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    @OptIn(InternalSerializationApi::class)
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val imageResult = arg as ImageState
                val drawable = imageResult.drawable ?: return null
                // Width over height, e.g. 1200x600 gives 2.0, above 1.7, so the header height is
                // fixed at 200 dp; 800x800 gives 1.0 and takes the other branch. A zero height
                // yields Infinity, which takes the fixed branch, and 0/0 yields NaN, which fails
                // the comparison and takes the other branch.
                val ratio = (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight).toDouble()
                val holder = target as DetailHeaderHolder
                if (ratio > HERO_MAX_RATIO) {
                    holder.detailHeaderView.updateLayoutParams {
                        height = DpConverter.toPx(HERO_MIN_HEIGHT_IN_DP)
                    }
                } else {
                    // Images at or below the ratio limit keep a flexible height bounded between
                    // 200 dp and 400 dp, each converted to pixels.
                    holder.detailHeaderView.minimumHeight = DpConverter.toPx(HERO_MIN_HEIGHT_IN_DP)
                    val maxHeight = DpConverter.toPx(HERO_MAX_HEIGHT_IN_DP)
                    holder.detailHeaderView.maxHeight = maxHeight
                }
                return drawable
            }
            else -> {
                val builder = arg as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                val serializer = target as c_2<*>
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                    ),
                )
                builder.annotations = serializer.b
                return Unit
            }
        }
    }
}
