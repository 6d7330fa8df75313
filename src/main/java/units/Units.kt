package units

import android.content.res.Resources
import kotlin.math.roundToInt

/** [this] density-independent pixels in whole pixels of the device's screen. */
val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
