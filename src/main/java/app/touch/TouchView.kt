package app.touch

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root of a touchable card item (`app.ui.binding.CardItemBinding`): its card with an image, title and subtitle. */
class TouchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
