package com.allevan.interfacekit.ui.views.navigationcontrols

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The floating close button of a screen without a top bar; hidden until the screen is shown
 * where it can be closed.
 */
class NavigateCloseButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    class Binding(@JvmField val button: FloatingActionButton)

    @JvmField
    val binding = Binding(FloatingActionButton(context).also { addView(it) })

    init {
        visibility = GONE
    }
}
