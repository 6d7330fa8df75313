package itemcard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root of an item card (`app.ui.binding.ItemCardBinding`): its card with an image, title and subtitle. */
class ItemCardWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
