package com.allevan.interfacekit.ui.views.navigationcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.FloatingButtonBinding

/**
 * The floating close button of a screen without a top bar; hidden until the screen is shown
 * where it can be closed.
 */
class NavigateCloseButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    val binding: FloatingButtonBinding = FloatingButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        visibility = GONE
    }
}
