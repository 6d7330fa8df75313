package com.allevan.event.scheduleItem.ui.datepicker

import android.widget.TextView
import app.textstyle.TextStyleApplier
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle

/** Gives [textView] the text style [style] (TextStyleApplier's apply, as the date pickers name it). */
fun TextStyleApplier.applyStyle(textView: TextView, style: ResolvedTextStyle) = apply(textView, style)
