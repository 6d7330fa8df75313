package profileview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root of a profile's view (`app.ui.binding.ShapeImageBinding`): its image, title and the container of its rows. */
class ProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
