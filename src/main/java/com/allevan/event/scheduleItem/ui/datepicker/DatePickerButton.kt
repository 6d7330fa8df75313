/*
 * A checkable card that shows a two-line date and flips its checked state on debounced taps. Setup
 * inflates the layout, reads the enabled flag from styled attributes, colours the text and card
 * from the current theme, and applies the text styles. Setting the checked value first pushes it
 * into every Checkable descendant. When the value actually changes, it then refreshes the drawable
 * state. That rebuild reapplies the checked or unchecked text styles and adds the checked state.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.ui4.ColorResolver
import colorutils.ColorUtils
import com.allevan.interfacekit.color.ColorDefinitions
import com.allevan.interfacekit.textstyle.subsystem.TextStyle
import databinding.DatePickerButtonBinding
import app.schedule.datepicker.DatePickerViewData
import services.CoreServices
import styleables.StyleableIds
import textstyles.AppTextStyles
import textviews.TextViewStyling
import theme.AppColors
import viewutils.setOnClickListenerWithDebounce

class DatePickerButton(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0), Checkable {

    /** A button made in code: its style's attributes come from [attrs] alone. */
    constructor(context: Context, attrs: AttributeSet?, @Suppress("UNUSED_PARAMETER") defStyleAttr: Int) : this(context, attrs)

    /**
     * Backing value for isChecked, starting unchecked; only setChecked assigns it, and toggle goes
     * through that.
     */
    private var checked = false
    /**
     * Inflated without attaching, then added as a child, so the binding's root sits inside this
     * layout.
     */
    private val binding = DatePickerButtonBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.date_picker_button, this, false).also(::addView)
    )

    init {
        // Index 0 of the Checkable styleable is read as the enabled flag, and the current
        // isEnabled is used when it is absent.
        val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.Checkable, 0, 0)
        isEnabled = a.getBoolean(0, isEnabled)
        a.recycle()

        val themeColors = AppColors.current

        val colorStateList = themeColors.components.primary.textColors()

        binding.topLine.setTextColor(colorStateList)
        binding.bottomLine.setTextColor(colorStateList)

        val alpha = themeColors.components.backgroundColor()
        val backgroundColor = themeColors.components.colorSet.lookup("background")
        val resolvedColor = ColorResolver.resolveColor(
            CoreServices.container(),
            backgroundColor,
            ColorDefinitions.defaults().fallback.cardBackground
        )
        // Combines the theme's alpha value with the resolved background colour, or the card
        // fallback, into the card's colour.
        val surfaceColorWithAlpha: Int = ColorUtils.withAlpha(alpha, resolvedColor)

        binding.dateViewHolder.setCardBackgroundColor(surfaceColorWithAlpha)

        (binding.root as View).setOnClickListenerWithDebounce(1000) {
            // Taps on the inflated root flip the checked state, with a debounce interval of 1000.
            toggle()
        }

        // Applies the unchecked styles at creation, since checked starts false.
        updateTextStyles()

        // Lets this view take clicks and focus as well as its inflated root.
        isClickable = true
        isFocusable = true
    }

    fun updateTextStyles() {
        val textStyles = AppTextStyles.current.scheduleItem.datePickerButton
        // Each state has its own style set, looked up by line name. Only the top line's fallback
        // preset differs between the two states.
        if (checked) {
            TextViewStyling.applyStyle(binding.topLine, textStyles.checked.style("topLine", TextStyle.Preset.captionL))
            TextViewStyling.applyStyle(binding.bottomLine, textStyles.checked.style("bottomLine", TextStyle.Preset.titleS))
        } else {
            TextViewStyling.applyStyle(binding.topLine, textStyles.unchecked.style("topLine", TextStyle.Preset.captionS))
            TextViewStyling.applyStyle(binding.bottomLine, textStyles.unchecked.style("bottomLine", TextStyle.Preset.titleS))
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Runs whenever the drawable state is rebuilt, so the text styles follow the checked
        // value.
        updateTextStyles()
        // Reserves one extra slot for state_checked, which is merged in only when checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Descendants are updated before the equality check, so they are synced even when this
        // view's own value is unchanged.
        setCheckedRecursively(this, checked)

        // Skips the state refresh when the value is unchanged.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    fun setDate(dateViewData: DatePickerViewData) {
        binding.topLine.text = dateViewData.topLine
        binding.bottomLine.text = dateViewData.bottomLine
        binding.dateViewHolder.contentDescription = dateViewData.contentDescription
    }

    override fun toggle() {
        isChecked = !checked
    }

    companion object {
        @JvmField val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )

        /**
         * Walks depth first. At each level it sets the checkable children, then descends into
         * every child ViewGroup; a child that is both is set and then searched.
         */
        fun setCheckedRecursively(viewGroup: ViewGroup, checked: Boolean) {
            viewGroup.children.filterIsInstance<Checkable>().forEach { it.isChecked = checked }
            viewGroup.children.filterIsInstance<ViewGroup>().forEach { setCheckedRecursively(it, checked) }
        }
    }
}
