package app.textstyle

import android.util.TypedValue
import android.widget.TextView
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle

/**
 * Gives a text view a resolved text style: its typeface and its size in dp.
 */
object TextStyleApplier {
    @JvmStatic
    fun apply(textView: TextView, style: ResolvedTextStyle) {
        textView.typeface = style.typeface
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, style.fontSize)
    }
}
