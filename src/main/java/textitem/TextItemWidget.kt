package textitem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root of a text item (`app.ui.binding.TextItemBinding`): its icon, title, subtitle, badge and divider. */
class TextItemWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
