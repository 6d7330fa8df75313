/*
 * A single-line view that shows one date in full format, for events with only one day. It resolves
 * a time zone source from the service container. onDatesUpdated formats the first supplied date in
 * that zone, and the tap callback does nothing. At construction it colours the background and text
 * from the theme's definitions, with default fallbacks, and applies the label text style.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui4.ColorResolver
import com.allevan.interfacekit.color.ColorDefinitions
import com.allevan.interfacekit.textstyle.subsystem.TextStyle
import databinding.OneDayDatePickerBinding
import dateformat.DateFormatter
import app.schedule.datepicker.DatePickerCallback
import app.schedule.datepicker.DatePickerViewData
import app.schedule.datepicker.DateSelectedListener
import di.ServiceContainer
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import parameters.InjectionParameters
import app.util.unwrap
import services.CoreServices
import textstyles.AppTextStyles
import textviews.TextViewStyling
import theme.AppColors
import timezone.TimeZoneSource

/**
 * The view widget used for events that only have one day.
 */
class OneDayDatePicker(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), DatePickerCallback {

    private val binding =
        OneDayDatePickerBinding.bind(LayoutInflater.from(context).inflate(R.layout.one_day_date_picker, this, false)
            .also(::addView))

    /**
     * Resolved once per view from the core container with no injection parameters. The unwrapped
     * result is cast to TimeZoneSource, so any other type there throws.
     */
    private val dateProvider: TimeZoneSource =
        unwrap(
            (CoreServices.container() as ServiceContainer).resolve(
                TimeZoneSource::class,
                Unit,
                InjectionParameters(*arrayOf<Any>())
            )
        ) as TimeZoneSource

    /**
     * This widget does not need to set a listener because it does not
     * send any date selection event.
     */
    fun setDateChangeListener(listener: DateSelectedListener){}

    override fun onDateClicked(selectedDate: ZonedDateTime) {
        /* nothing to do here */
    }

    override fun onDatesUpdated(dates: ArrayList<DatePickerViewData>, selectedDate: ZonedDateTime) {
        // An empty list leaves the previous text in place. The selected date is ignored, and only
        // the first entry is shown.
        if (dates.isNotEmpty()) {
            // Uses the zone from dateProvider and the FULL format style.
            binding.schedTopLineDate.text = DateFormatter.formatDate(
                dates.first().fullDate,
                FormatStyle.FULL,
                null,
                dateProvider.getZoneId())
        }
    }

    /**
     * Runs after binding and dateProvider are initialised, because Kotlin runs property
     * initialisers and init blocks in declaration order.
     */
    init {
        val themeColors = AppColors.current
        // Background and label colours come from definitionsSet, unlike DatePickerButton's
        // colorSet, and each falls back to the default definitions.
        binding.root.setBackgroundColor(
            ColorResolver.resolveColor(
                CoreServices.container(),
                themeColors.definitionsSet.lookup("background"),
                ColorDefinitions.defaults().fallback.background
            ))
        binding.schedTopLineDate.setTextColor(
            ColorResolver.resolveColor(
                CoreServices.container(),
                themeColors.definitionsSet.lookup("label"),
                ColorDefinitions.defaults().fallback.label
            ))

        val textStyles = AppTextStyles.current.scheduleItem.oneDayDatePicker
        // The label style falls back to the titleS preset when the theme defines none.
        TextViewStyling.applyStyle(binding.schedTopLineDate, textStyles.style("label", TextStyle.Preset.titleS))
    }
}
