package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * The radio button the program's option lists build on: a compat radio button whose tint and text
 * style its subclasses set.
 */
open class BaseRadioButton(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs)
