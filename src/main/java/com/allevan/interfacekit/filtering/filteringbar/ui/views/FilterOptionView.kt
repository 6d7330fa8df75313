package com.allevan.interfacekit.filtering.filteringbar.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A filter option's view (`app.ui.binding.FilterBinding`): its icon, badge and checked label. */
class FilterOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
