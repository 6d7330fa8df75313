package logout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root of the logout view (`app.ui.binding.LinearBinding`): the layout of its contents. */
class LogoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
