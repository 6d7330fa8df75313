/*
 * Binds one timeline event to its view, and builds a background drawable from the timeline's
 * colors. The view shows a title and a start–end time label, styled differently when the event is
 * selected. The typefaces and colors used for styling are read lazily from the views. bind
 * switches the views between the selected and regular values, with text sizes taken from the
 * shared text styles.
 */
package com.allevan.event.scheduleItem.ui.timeline

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import androidx.recyclerview.widget.RecyclerView
import com.allevan.event.R
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter.EventInfo
import com.allevan.interfacekit.textstyle.subsystem.TextStyle.Styles
import core.services
import app.timeline.binding.TimelineEventBinding
import dateformat.DateFormatter.formatDate as formatDateTime
import app.theme.SelectableColor
import style.Defaults
import app.ui4.ColorResolver.resolveColor as colorResolver
import timezone.TimeZoneSource
import units.dp
import java.time.format.FormatStyle

internal class TimelineItemViewHolder(
    private val binding: TimelineEventBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each of these values is read from the view the first time it is used and then kept for the
     * life of the holder. A regular value and its selected counterpart read the same view
     * property, so what each holds depends on what the view shows when it is first read.
     */
    val titleTypeface : Typeface by lazy { binding.title.typeface }
    val selectedTitleTypeface : Typeface by lazy { binding.title.typeface }

    val titleColor : Int by lazy { binding.title.currentTextColor }
    val selectedTitleColor : Int by lazy { binding.title.currentTextColor }

    val subtitleTypeface : Typeface by lazy { binding.label.typeface }
    val selectedSubtitleTypeface : Typeface by lazy { binding.label.typeface }

    val subtitleColor : Int by lazy { binding.label.currentTextColor }
    val selectedSubtitleColor : Int by lazy { binding.label.currentTextColor }

    /**
     * create a drawable for the items based on the theme of the timeline
     * */
    fun createBackground(
        colors: SelectableColor,
        circleColor: Int,
        selectedBoolean: Boolean
    ) : Drawable {
        val context = binding.root.context
        val drawable =

            if (selectedBoolean){
                // A selected event gets a rounded fill in selectedColor with a 1dp outline in
                // circleColor.
                GradientDrawable().apply {
                    setColor(colors.selectedColor)
                    setStroke(1f.dp, circleColor)
                    cornerRadius = binding.root.resources.getDimension(R.dimen.bookmark_corner_radius_circle)
                }.mutate()
            }
            else  {
                // Two separate copies of the bg_shadow layer list are loaded and mutated, so
                // recoloring one leaves the other and other users of the resource unchanged. In
                // both, shadow_dark fades from circleColor to transparent. shadow_ambient fades
                // from the color resolved for "pressed" here, or "normal" below.
                val layerDrawablePress = context.getDrawable(R.drawable.bg_shadow)?.mutate() as LayerDrawable
                (layerDrawablePress.findDrawableByLayerId(R.id.shadow_dark) as GradientDrawable).colors = intArrayOf(circleColor,circleColor,Color.TRANSPARENT)
                (layerDrawablePress.findDrawableByLayerId(R.id.shadow_ambient) as GradientDrawable).colors = intArrayOf(colorResolver(services(), colors.lookup("pressed"), colors.pressed),colorResolver(services(), colors.lookup("pressed"), colors.pressed),Color.TRANSPARENT)

                val layerDrawable = context.getDrawable(R.drawable.bg_shadow)?.mutate() as LayerDrawable
                (layerDrawable.findDrawableByLayerId(R.id.shadow_dark) as GradientDrawable).colors = intArrayOf(circleColor,circleColor,Color.TRANSPARENT)
                (layerDrawable.findDrawableByLayerId(R.id.shadow_ambient) as GradientDrawable).colors = intArrayOf(colorResolver(services(), colors.lookup("normal"), colors.normal),colorResolver(services(), colors.lookup("normal"), colors.normal),Color.TRANSPARENT)

                // StateListDrawable uses the first matching state, so pressed is added before
                // enabled; a pressed view is also enabled and would otherwise never show the
                // pressed layers.
                StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_pressed), layerDrawablePress)
                    addState(intArrayOf(android.R.attr.state_enabled), layerDrawable)
                }
            }

        return drawable
    }

    fun bind(
        data: EventInfo,
        timezoneProvider: TimeZoneSource
    ) {
        binding.title.let { title ->
            title.text = data.title
            if (data.isSelected) {
                title.setTextColor(selectedTitleColor)
                title.typeface = selectedTitleTypeface
                // The size comes from resolving "title" with Styles.headlineM in the selected
                // styles (the else branch uses the regular styles); TextView.textSize takes scaled
                // pixels.
                title.textSize = Defaults.instance.textStyles.selected.resolve("title", Styles.headlineM).size()
            } else {
                title.setTextColor(titleColor)
                title.typeface = titleTypeface
                title.textSize = Defaults.instance.textStyles.regular.resolve("title", Styles.headlineM).size()
            }
        }
        // The label shows the start time, formatted with the short style in the provider's zone.
        // When end is not null, a spaced dash and the end time follow; otherwise the start appears
        // alone.
        binding.label.let { subtitle ->
            subtitle.text =  formatDateTime(data.start, null, FormatStyle.SHORT, timezoneProvider.getZoneId()) + (data.end?.let{" - ${formatDateTime(it, null, FormatStyle.SHORT, timezoneProvider.getZoneId())}"} ?: "" )
            if (data.isSelected) {
                subtitle.setTextColor(selectedSubtitleColor)
                subtitle.typeface = selectedSubtitleTypeface
                subtitle.textSize = Defaults.instance.textStyles.selected.resolve("subtitle", Styles.bodyS).size()
            } else {
                subtitle.setTextColor(subtitleColor)
                subtitle.typeface = subtitleTypeface
                subtitle.textSize = Defaults.instance.textStyles.regular.resolve("subtitle", Styles.bodyS).size()
            }
        }
    }
}
