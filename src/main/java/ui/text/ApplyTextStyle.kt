package ui.text

import android.widget.TextView
import app.textstyle.TextStyleApplier
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle

/** Gives [view] the typeface and size of [style]. */
fun applyTextStyle(view: TextView, style: ResolvedTextStyle) = TextStyleApplier.apply(view, style)
