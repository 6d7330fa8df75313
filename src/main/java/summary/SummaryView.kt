package summary

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root of a summary's view (`app.ui.binding.DetailBinding`): its title, image, subtitle, description and footer. */
class SummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
