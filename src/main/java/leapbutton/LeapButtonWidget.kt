package leapbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root of a leap button widget (`app.ui.binding.LeapButtonBinding`): its button, label and image. */
class LeapButtonWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
