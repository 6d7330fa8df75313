package app.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.di.locator.ServiceLocator
import app.ui3.SpanClickMovement
import app.util.get
import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import com.allevan.interfacekit.favorites.FavoritesEditing
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.navigation.route.RouteResolver
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import localization.LocalizationService2
import timezone.TimeZoneSource

/**
 * A detail screen of the layout data [LD] with the view model [VM]: a scrolling column with the
 * screen's title, the header of what it shows, an optional favourite button, then its schedule
 * item rows (day, times and stage, a mark when the item is in the user's schedule) and its tags.
 * The layout data is kept in the arguments as text, read back with [decodeLayoutData].
 */
abstract class BaseDetailFragment<VM : ViewModel, LD : Any>(data: LD?) : Fragment() {
    private var layoutData: LD? = data
    private var onItemTap: ((ScheduleItemViewData) -> Unit)? = null
    private lateinit var content: LinearLayout
    private lateinit var scroll: ScrollView

    init {
        if (data != null) arguments = Bundle().apply { putString(LAYOUT_DATA, Json.encodeToString(serializer(data.javaClass), data)) }
    }

    abstract fun getDetailViewModel(): VM

    abstract fun getRedirectionHash(): RedirectionHash

    /** The name the screen is tracked under. */
    abstract fun getActivityTitle(): String

    abstract fun decodeLayoutData(encodedData: String): LD

    fun getLayoutData(): LD = layoutData ?: decodeLayoutData(requireArguments().getString(LAYOUT_DATA)!!).also { layoutData = it }

    fun getTextProvider(): LocalizationService2 = ServiceLocator.container.get()

    val routeResolver: RouteResolver get() = ServiceLocator.container.get()

    val router: RouteNavigator get() = ServiceLocator.container.get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        content = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        scroll = ScrollView(inflater.context).apply { addView(content) }
        return scroll
    }

    /**
     * Keeps the screen out of screenshots when [imageProtection], describes the list by
     * [imageContentDescription] and makes each schedule item row open [onItemTap] (rows tap
     * nothing without one).
     */
    fun configureList(imageProtection: Boolean, imageContentDescription: String?, onItemTap: ((ScheduleItemViewData) -> Unit)?) {
        if (imageProtection) requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        content.contentDescription = imageContentDescription
        this.onItemTap = onItemTap
    }

    /** The column's margins. */
    fun initializeViews() {
        content.setPadding(PADDING, PADDING, PADDING, PADDING)
    }

    /** Clears the column before a new detail is drawn. */
    fun resetContent() = content.removeAllViews()

    fun setHeaderTitle(title: String) {
        text(title, 20f)
    }

    /**
     * The name, subtitle, description (a tap on one of its links opens it) and tags; back at the
     * top of the column when [scrollToTop].
     */
    fun displayHeader(data: DetailViewData, scrollToTop: Boolean) {
        text(data.name, 22f)
        data.subtitle?.let { text(it, 17f) }
        data.description?.let { text(it).movementMethod = SpanClickMovement() }
        if (data.tags.isNotEmpty()) text(data.tags)
        if (scrollToTop) scroll.scrollTo(0, 0)
    }

    /**
     * A button labelled with what a tap does, in [color]: [onRemove] when the user keeps the item
     * ([isFavorite]), else [onAdd].
     */
    fun setupFavoriteButton(editing: FavoritesEditing, color: Int, isFavorite: Boolean, onAdd: () -> Unit, onRemove: () -> Unit) {
        val icon = if (isFavorite) editing.remove else editing.add
        content.addView(Button(requireContext()).apply {
            text = icon.accessibilityLabel
            contentDescription = icon.accessibilityLabel
            setTextColor(color)
            setOnClickListener { if (isFavorite) onRemove() else onAdd() }
        })
    }

    /**
     * The schedule item rows, then the tags (left out when [hideTags]); the list described by
     * [imageContentDescription] and kept out of screenshots when [imageProtection]; back at the
     * top when [scrollToTop].
     */
    fun displayContent(data: DetailViewData, imageProtection: Boolean, imageContentDescription: String?, scrollToTop: Boolean, hideTags: Boolean) {
        data.rows.forEach { row ->
            val line = listOfNotNull(timeOf(row), row.stageName, if (row.isInMySchedule) "✓" else null).joinToString("  ·  ")
            text(line).setOnClickListener { onItemTap?.invoke(row) }
        }
        if (!hideTags && data.displayTags.isNotEmpty()) text(data.displayTags.joinToString("  ") { getTextProvider().localize(it.name) ?: it.name })
        if (imageProtection) requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        imageContentDescription?.let { content.contentDescription = it }
        if (scrollToTop) scroll.scrollTo(0, 0)
    }

    private fun text(value: CharSequence, size: Float = 15f) = TextView(requireContext()).apply { text = value; textSize = size }.also(content::addView)

    /** The day, then the start and end times, in the program's time zone. */
    private fun timeOf(row: ScheduleItemViewData): String {
        val zone = ServiceLocator.container.get<TimeZoneSource>().zoneId
        val time = DateTimeFormatter.ofPattern("HH:mm")
        val day = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).format(row.timeSlot.dayOfEvent.withZoneSameInstant(zone))
        val start = row.timeSlot.startDate?.withZoneSameInstant(zone)?.let(time::format) ?: return day
        val end = row.timeSlot.endDate?.withZoneSameInstant(zone)?.let(time::format)
        return if (end == null) "$day, $start" else "$day, $start – $end"
    }

    companion object {
        /** The argument holding the layout data as text. */
        const val LAYOUT_DATA = "layoutData"
        private const val PADDING = 24
    }
}
