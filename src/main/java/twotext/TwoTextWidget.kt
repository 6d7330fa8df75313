package twotext

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root of a two-line text widget (`app.ui.binding.TwoTextBinding`): its first and second texts. */
class TwoTextWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
