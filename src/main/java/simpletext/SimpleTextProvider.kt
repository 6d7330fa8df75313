package simpletext

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root of a simple text's view (`app.ui.binding.SimpleTextBinding`): its text. */
class SimpleTextProvider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
