package com.allevan.event.scheduleItem.ui.timeline

import android.annotation.SuppressLint
import android.graphics.Rect
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.schedule.datepicker.DatePickerTapAction
import app.schedule.timeline.HourViewHolder
import app.timeline.binding.TimelineEventBinding
import app.ui.binding.PageItemBinding
import app.ui4.ColorResolver
import app.util.dpToPx
import com.allevan.interfacekit.textstyle.subsystem.ResolvedTextStyle
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.Job
import timezone.TimeZoneSource
import viewutils.setOnClickListenerWithDebounce

/**
 * The schedule's timeline: every view it shows (the stages' names, the items, the hours' header,
 * separators and labels, the panels behind the past and the coming time, and the cursor at the
 * current time) is an item placed at its own rect ([items]) by the [TimelineLayoutManager]. The
 * items follow the time across (one minute is [minuteWidth] wide) and stack in rows per stage, so
 * that items of a stage that overlap in time take rows of their own. A tap on an item hands it to
 * [onEventTap].
 */
class TimelineAdapter(
    internal val fragment: Fragment,
    internal val lifecycleScope: LifecycleCoroutineScope,
    internal val timezoneProvider: TimeZoneSource,
    private val onEventTap: (EventInfo) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One item of the timeline: its title, its start and end, its stage (by id, with the stage's
     * name and order) and whether it is in the user's schedule ([isSelected]).
     */
    data class EventInfo(
        val scheduleItemId: Long,
        val title: String,
        val start: ZonedDateTime,
        val end: ZonedDateTime?,
        val stageId: String?,
        val stageName: String?,
        val stageOrder: Int?,
        val isSelected: Boolean,
    ) {
        val utcStartDate: ZonedDateTime
            get() = start.withZoneSameInstant(ZoneOffset.UTC)

        /** The end, or the start for an item without one. */
        val utcEndDate: ZonedDateTime
            get() = (end ?: start).withZoneSameInstant(ZoneOffset.UTC)
    }

    /** The kinds of views of the timeline, in the order they are drawn (later ones over earlier ones). */
    enum class TimelineItemType {
        BACKGROUND_PANEL,
        HOUR_SEPARATOR,
        EVENT,
        STAGE,
        HOUR_BACKGROUND,
        HOUR,
        TIMELINE_CURSOR,
        HOURLINE_CURSOR,
    }

    typealias ItemType = TimelineItemType

    /**
     * Where a view of the timeline goes ([rect], in the timeline's content); [isStart]: it moves
     * with the horizontal scroll; [isEnd]: it moves with the vertical scroll.
     */
    class TimelineItem(val type: TimelineItemType, val rect: Rect, val isStart: Boolean, val isEnd: Boolean)

    /** The timeline's current items, as last laid out; the views are bound again once they are set. */
    @SuppressLint("NotifyDataSetChanged")
    var events: List<EventInfo> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Every view of the timeline by its position. */
    val adapterItems = SparseArray<TimelineItem>()

    val items: SparseArray<TimelineItem>
        get() = adapterItems

    /** The items by their view's position. */
    val timeLineEvents = SparseArray<EventInfo>()

    /** The hours' labels by their view's position. */
    val hourLabels = SparseArray<String>()

    /** The stages' names by their view's position, and the first item of each stage. */
    val timeLineEventStageInfos = SparseArray<TimelineItem>()
    val timeLineEventStageInfoPositions = SparseArray<EventInfo>()

    val stages: SparseArray<TimelineItem>
        get() = timeLineEventStageInfos

    /** The items of each stage (null for the items without one), in rows that don't overlap in time. */
    var orderedTimeLineEventsByStageAndTime: MutableMap<String?, MutableList<MutableList<EventInfo>>> = mutableMapOf()

    var timelineStartTime: ZonedDateTime = ZonedDateTime.now()
    var timelineEndTime: ZonedDateTime = ZonedDateTime.now()

    val start: ZonedDateTime
        get() = timelineStartTime

    val end: ZonedDateTime
        get() = timelineEndTime

    /** The content's width (the end's place) and height (under the lowest item). */
    var timelineWidth: Int = 0
    var bottomTimelineWidth: Int = 0

    val contentWidth: Int
        get() = timelineWidth

    val contentHeight: Int
        get() = bottomTimelineWidth

    var backgroundPanel1Index: Int = -1
    var backgroundPanelHeaderIndex: Int = -1
    var timeRangeCursorIndex: Int = -1
    var hourCursorIndex: Int = -1

    /** The panel over the coming time, the past time, the cursor's line and its dot in the header. */
    val backgroundIndex: Int
        get() = backgroundPanel1Index
    val cursorIndex: Int
        get() = timeRangeCursorIndex
    val endIndex: Int
        get() = hourCursorIndex
    val startIndex: Int
        get() = backgroundPanelHeaderIndex

    /** The ticker that keeps the cursor on the current time. */
    var backgroundAndCursorJob: Job? = null
    var backgroundJob: Job? = null

    /** The recycler view that shows the timeline, while attached. */
    var timelineView: RecyclerView? = null

    val recyclerView: RecyclerView?
        get() = timelineView

    val inflater: LayoutInflater
        get() = LayoutInflater.from(fragment.requireContext())

    /** The shortest span, in minutes, the timeline shows. */
    val minTimeLinePosition: Int = 60

    private val density = fragment.resources.displayMetrics.density

    /** The width of a minute. */
    val minuteWidth: Float = 2 * density

    val stageMargin: Lazy<Float> = lazy { 8 * density }
    val bottomPadding: Lazy<Float> = lazy { 16 * density }
    val hourSeparatorWidth: Lazy<Float> = lazy { 1 * density }
    val cursorWidth: Lazy<Float> = lazy { 2 * density }

    /** The width the stages' names span: the screen's. */
    val viewWidth: Lazy<Float> = lazy { fragment.resources.displayMetrics.widthPixels.toFloat() }

    val currentTime: ZonedDateTime
        get() = now()

    fun now(): ZonedDateTime = ZonedDateTime.now(timezoneProvider.zoneId)

    /** The height of the hours' header, over the first stage. */
    fun getFirstEventYCoordinate(): Int = 32.dpToPx()

    val headerHeight: Int
        get() = getFirstEventYCoordinate()

    /** The bottom of the content, under the lowest item. */
    fun getLastEventYCoordinate(): Int = bottomTimelineWidth

    fun getTimeLineStageViewHeight(): Int = 24.dpToPx()

    fun stageHeight(): Int = getTimeLineStageViewHeight()

    /** The height the panels and the cursor span. */
    fun itemHeight(): Int = getLastEventYCoordinate()

    fun startCursorHeight(): Int = getFirstEventYCoordinate()

    /** Where [date] falls across the timeline. */
    fun getDateCoordinate(date: ZonedDateTime): Int =
        (Duration.between(timelineStartTime, date).toMillis() / 60_000f * minuteWidth).toInt()

    fun position(date: ZonedDateTime): Int = getDateCoordinate(date)

    override fun getItemCount(): Int = adapterItems.size()

    override fun getItemViewType(position: Int): Int = adapterItems[position].type.ordinal

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        timelineView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        timelineView = null
        backgroundJob?.cancel()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (TimelineItemType.entries[viewType]) {
            TimelineItemType.EVENT -> TimelineItemViewHolder(TimelineEventBinding.inflate(inflater, parent))
            TimelineItemType.HOUR -> HourViewHolder(PageItemBinding.inflate(inflater, parent))
            TimelineItemType.STAGE -> object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                gravity = Gravity.CENTER_VERTICAL
                setPadding(8.dpToPx(), 0, 8.dpToPx(), 0)
                setTextColor(ColorResolver.resolveColor(app.di.locator.ServiceLocator.container, TimelineColors.stageLabel, TimelineColors.label))
                setBackgroundColor(ColorResolver.resolveColor(app.di.locator.ServiceLocator.container, TimelineColors.stageBackground, TimelineColors.background))
            }) {}
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = adapterItems[position]
        val container = app.di.locator.ServiceLocator.container
        when (item.type) {
            TimelineItemType.EVENT -> {
                val event = timeLineEvents[position]
                val eventHolder = holder as TimelineItemViewHolder
                eventHolder.bind(event, timezoneProvider)
                val circle = ColorResolver.resolveColor(container, TimelineColors.item.lookup("circle"), TimelineColors.mark)
                eventHolder.itemView.background = eventHolder.createBackground(TimelineColors.item, circle, event.isSelected)
                eventHolder.itemView.contentDescription = event.title
                eventHolder.itemView.setOnClickListenerWithDebounce(1000, DatePickerTapAction(1, onEventTap, event))
            }
            TimelineItemType.HOUR -> (holder as HourViewHolder).binding.tvLevelName.text = hourLabels[position]
            TimelineItemType.STAGE -> (holder.itemView as TextView).text = timeLineEventStageInfoPositions[position]?.stageName.orEmpty()
            TimelineItemType.HOUR_BACKGROUND, TimelineItemType.BACKGROUND_PANEL ->
                holder.itemView.setBackgroundColor(
                    if (position == backgroundPanel1Index || item.type == TimelineItemType.HOUR_BACKGROUND) {
                        ColorResolver.resolveColor(container, TimelineColors.coming, TimelineColors.background)
                    } else {
                        ColorResolver.resolveColor(container, TimelineColors.header, TimelineColors.background)
                    },
                )
            TimelineItemType.HOUR_SEPARATOR -> holder.itemView.setBackgroundColor(ColorResolver.resolveColor(container, TimelineColors.separator, TimelineColors.divider))
            TimelineItemType.TIMELINE_CURSOR -> holder.itemView.setBackgroundColor(ColorResolver.resolveColor(container, TimelineColors.past, TimelineColors.shade))
            TimelineItemType.HOURLINE_CURSOR -> holder.itemView.setBackgroundColor(ColorResolver.resolveColor(container, TimelineColors.cursor, TimelineColors.accent))
        }
        holder.itemView.tag = item.type
    }
}

/** The text size of a resolved text style. */
fun ResolvedTextStyle.size(): Float = fontSize
