package com.allevan.interfacekit.filtering.filteringbar.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.textstyle.TextStyleApplier
import app.ui.widgets.ToggleOrTapAction
import com.allevan.interfacekit.filtering.FilteringHandler
import com.allevan.interfacekit.filtering.filteringbar.ui.views.FilteringBarView
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle
import com.google.android.material.chip.Chip
import kotlinx.coroutines.CoroutineScope

/**
 * The bar above a screen's list: its mode button (e.g. the user's favourites), then one chip per
 * filter of the screen's filtering, titled by the filter's label and how many of its options are
 * on; a chip's tap opens the filter's options.
 */
class FilteringBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FilteringBarView(context, attrs) {
    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val button = TextView(context).apply { visibility = View.GONE }
    private val chips = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    private lateinit var colors: FilteringBarColors
    private lateinit var textStyles: FilteringBarCallbacks

    /** Whether [setup] has given the bar its colours and text styles. */
    var isConfigured: Boolean = false
        private set

    init {
        isHorizontalScrollBarEnabled = false
        row.addView(button)
        row.addView(chips)
        addView(row)
    }

    fun setup(
        filteringBarColors: FilteringBarColors,
        filteringBarCallbacks: FilteringBarCallbacks,
        isBottomSearchBar: Boolean,
        coroutineScope: CoroutineScope,
    ) {
        colors = filteringBarColors
        textStyles = filteringBarCallbacks
        setBackgroundColor(filteringBarColors.background)
        isConfigured = true
    }

    /**
     * Shows the mode button when [isVisible]: [unselectedState] in the default mode; a tap switches
     * to the favourites mode ([selectedState]) and back, handing the new mode and whether it is
     * selected to [onModeChange].
     */
    fun setButtons(
        onModeChange: (FilteringHandler.Mode, Boolean) -> Unit,
        unselectedState: FilteringButtonState,
        selectedState: FilteringButtonState,
        isVisible: Boolean,
    ) {
        val flag = FilterChip.Flag()
        fun show() {
            val state = if (flag.selected) selectedState else unselectedState
            button.text = state.title
            button.contentDescription = state.accessibilityLabel
        }
        button.visibility = if (isVisible) View.VISIBLE else View.GONE
        button.setTextColor(colors.chipText)
        TextStyleApplier.apply(button, textStyles.resolve("button", ResolvedTextStyle.TextStyleType.bodyS))
        show()
        button.setOnClickListener {
            ToggleOrTapAction(flag, object : Sc.l_2 {
                override fun f(p0: Any?): Any {
                    val selected = p0 as Boolean
                    show()
                    onModeChange(if (selected) FilteringHandler.Mode.MY_FAVORITES else FilteringHandler.Mode.DEFAULT, selected)
                    return Unit
                }
            }).a()
        }
    }

    /** Shows a chip per filter, in the order given. */
    fun bindFilters(filters: List<FilterChip>) {
        chips.removeAllViews()
        for (filter in filters) {
            if (filter !is FilterChip.Option) continue
            chips.addView(Chip(context).apply {
                text = filter.title
                isCheckable = true
                isChecked = filter.selected
                chipBackgroundColor = ColorStateList.valueOf(colors.chip)
                setTextColor(colors.chipText)
                TextStyleApplier.apply(this, textStyles.resolve("chip", ResolvedTextStyle.TextStyleType.bodyS))
                setOnClickListener {
                    isChecked = filter.selected
                    filter.onTap()
                }
            })
        }
    }
}
