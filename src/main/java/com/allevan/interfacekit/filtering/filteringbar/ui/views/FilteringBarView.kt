package com.allevan.interfacekit.filtering.filteringbar.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * The view of a screen's filtering bar, scrolling sideways (`app.ui.binding.ViewPairBinding`'s
 * root); the bar is [com.allevan.interfacekit.filtering.filteringbar.ui.FilteringBar].
 */
open class FilteringBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs)
