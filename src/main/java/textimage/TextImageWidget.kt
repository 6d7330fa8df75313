package textimage

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root of a text-and-image widget (`app.ui.binding.TextImageBinding`): its image, title and subtitle. */
class TextImageWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
