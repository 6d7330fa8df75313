package app.schedule.list

import android.graphics.Rect
import android.view.View
import app.schedule.timeline.HourViewHolder
import app.schedule.timeline.TimelineLayoutChangeListener
import app.timeline.binding.TimelineEventBinding
import app.ui.binding.PageItemBinding
import app.util.dpToPx
import app.util.format
import app.util.isAfterOrEqual
import app.util.isBeforeOrEqual
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter.TimelineItem
import com.allevan.event.scheduleItem.ui.timeline.TimelineAdapter.TimelineItemType
import com.allevan.event.scheduleItem.ui.timeline.TimelineItemViewHolder
import java.time.Duration
import java.time.format.FormatStyle
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Collects the timeline state and lays out the timeline for it. */
internal suspend fun ScheduleListFragment.collectTimeline(scope: CoroutineScope): Unit =
    viewModel().timelineState.collect { timelineEventsState ->
        // If uiModel.timelineEvents == null, it means this container is currently not needed.
        timelineEventsState?.let {
            // Shown for any non-null state, including one with no events; a null state hides it at
            // the bottom of this block.
            binding.timelineScrollContainer.visibility = View.VISIBLE
            // First, we need to know if the data has been drastically changed.
            // The criteria we define here is that if the current timelineAdapter.items is empty,
            // it's a different size from the new data, or its items don't all match the new ones,
            // it's as good as setting completely new data which would need us to set up the whole
            // timeline. Otherwise, it can be as simple as notify item changed to have nicer animations.
            val lastList = timelineAdapter.events
            val newList = it.timelineEvents

            // True only when both lists are non-empty, the same size, and every old id still finds
            // an unused match among the new items. removeIf drops every new item with that id, so
            // a match is consumed and cannot serve a second old item.
            val isUpdate =
                newList.isNotEmpty() && lastList.isNotEmpty() && newList.size == lastList.size &&
                    newList.toMutableList().let { remaining ->
                        lastList.all { oldEventInfo ->
                            remaining.removeIf { newEventInfo ->
                                newEventInfo.scheduleItemId == oldEventInfo.scheduleItemId
                            }
                        }
                    }

            if (isUpdate) {
                // When we're just doing an update, we can just loop through the new data,
                // check which items have changes and update them.
                newList.forEach { newEventInfo ->
                    timelineAdapter.apply {
                        // Rects stay as computed at the last rebuild; only the bound data of an
                        // event whose id matches and whose value differs is swapped and redrawn.
                        for (index in 0 until timeLineEvents.size()) {
                            val viewIndex = timeLineEvents.keyAt(index)
                            val oldEventInfo = timeLineEvents.valueAt(index)
                            if (newEventInfo.scheduleItemId == oldEventInfo.scheduleItemId
                                && newEventInfo != oldEventInfo
                            ) {
                                timeLineEvents.put(viewIndex, newEventInfo)
                                notifyItemChanged(viewIndex)
                            }
                        }
                    }
                }
            } else {
                // This is data has been drastically changed, so we need to set up the timeline again.
                // Precalculate the min start time, max end time and the ordered event placement.
                timelineAdapter.apply {
                    // Ten minutes of lead before the earliest start; with no events the timeline
                    // is anchored on currentTime.
                    timelineStartTime = (newList.minByOrNull { it.utcStartDate }?.utcStartDate
                        ?: currentTime)
                        .minusMinutes(10)

                    // Five minutes after the latest end, but never shorter than
                    // minTimeLinePosition minutes from the start. Example: events 09:00–09:20 with
                    // a minimum of 60 gives start 08:50 and end 09:25, a 35-minute span, so the
                    // end is moved to 09:50.
                    timelineEndTime = (newList.maxByOrNull { it.utcEndDate }?.utcEndDate
                        ?: currentTime.plusMinutes(minTimeLinePosition.toLong()))
                        .plusMinutes(5)
                        .let {
                            // Ensure we never show a timeline smaller than the minimum allowed
                            if (Duration.between(timelineStartTime, it).toMinutes() < minTimeLinePosition) {
                                timelineStartTime.plusMinutes(minTimeLinePosition.toLong())
                            } else it
                        }

                    // mutableMapOf keeps insertion order, which later decides the vertical order
                    // of stages.
                    orderedTimeLineEventsByStageAndTime = mutableMapOf()

                    if (newList.isNotEmpty()) {
                        // Consider the first stage to be null
                        var currentStageId: String? = null
                        // The null key is inserted first so events without a stage come before all
                        // stages. compareBy also sorts null stageIds first.
                        orderedTimeLineEventsByStageAndTime.getOrPut(currentStageId) { mutableListOf() }

                        /*
                         * Each element is a map that associates the stageId with a List of elements
                         * where each element is a row.
                         * Each row is a list of event info, that won't overlap with each other.
                         *
                         * Example:
                         * First map element: stageId = 1, value:
                         *  [0] -> [{ Surfacing in the mindset - 09:00->09:45 }, { Zen Walkthrough - 09:50->10:35 }]
                         *  [1] -> [{ Bodyscan in the mindset - 09:30->10:30 }]
                         *
                         * Second map element: stageId = 2, value:
                         *  [0] -> [{ Embodied Self-Compassion - 14:15->15:00 }]
                         */

                        newList
                            .sortedWith(
                                compareBy(
                                    { it.stageId }
                                )
                            )
                            .forEach eventLoop@{ newEvent ->
                                val rows = orderedTimeLineEventsByStageAndTime.getOrPut(newEvent.stageId) {
                                    mutableListOf()
                                }

                                // Greedy first fit: the event goes into the first row where it
                                // overlaps nothing. Each row stays sorted by start time. Touching
                                // edges count as fitting, so 09:00–09:45 and 09:45–10:00 can share
                                // a row.
                                for (row in rows) {
                                    if (row.size == 1) {
                                        // Either the new event ends before the only element starts, when we add it in position 0
                                        if (row[0].utcStartDate.isAfterOrEqual(newEvent.utcEndDate)) {
                                            row.add(0, newEvent)
                                            return@eventLoop
                                        }
                                        // Or it starts after the only element ends, when we add it at the end.
                                        if (row[0].utcEndDate.isBeforeOrEqual(newEvent.utcStartDate)) {
                                            row.add(newEvent)
                                            return@eventLoop
                                        }
                                        // Otherwise we try the next row.
                                        continue
                                    }

                                    // Rows here hold at least two events, because a row is only
                                    // created with one and the case of exactly one is handled
                                    // above.
                                    val iterator = row.listIterator()
                                    var previousItem = iterator.next()
                                    // Either the new event ends before the first element of the row starts
                                    if (previousItem.utcStartDate.isAfterOrEqual(newEvent.utcEndDate)) {
                                        // After one next(), previousIndex() is 0, so the event is
                                        // inserted at the head.
                                        row.add(iterator.previousIndex(), newEvent)
                                        return@eventLoop
                                    }

                                    // Search for an opportunity of adding the item between consecutive pairs of already added elements.
                                    while (iterator.hasNext()) {
                                        val currentItem = iterator.next()
                                        if (previousItem.utcEndDate.isBeforeOrEqual(newEvent.utcStartDate)
                                            && currentItem.utcStartDate.isAfterOrEqual(newEvent.utcEndDate)
                                        ) {
                                            // previousIndex() is now the index of currentItem, so
                                            // the event lands between previousItem and
                                            // currentItem.
                                            row.add(iterator.previousIndex(), newEvent)
                                            return@eventLoop
                                        }

                                        previousItem = currentItem
                                    }

                                    // Or it starts after the last element of the row ends.
                                    if (previousItem.utcEndDate.isBeforeOrEqual(newEvent.utcStartDate)) {
                                        row.add(newEvent)
                                        return@eventLoop
                                    }
                                }

                                // Last resort, means the new event doesn't fit any of the existing rows. Create a new row.
                                rows.add(mutableListOf(newEvent))
                            }

                        // Drop the null stage when no event without a stage was added to it.
                        orderedTimeLineEventsByStageAndTime[null]?.let {
                            // Removed only if still empty, which is the case when every event has
                            // a stageId.
                            if (it.isEmpty()) {
                                orderedTimeLineEventsByStageAndTime.remove(null)
                            }
                        }
                    }

                    // Reset data
                    backgroundAndCursorJob?.cancel()
                    // View indices restart at 0 below, so all index-keyed collections must be
                    // emptied first.
                    adapterItems.clear()
                    hourLabels.clear()
                    timeLineEvents.clear()
                    timeLineEventStageInfos.clear()
                    timeLineEventStageInfoPositions.clear()

                    // If there aren't any elements to set, we won't set up the items.
                    if (orderedTimeLineEventsByStageAndTime.isEmpty()) {
                        // Nothing is placed; re-layout so the view reflects the cleared items.
                        timelineAdapter.timelineView?.requestLayout()
                    } else {
                        // Reused to measure the height of every event view.
                        val timelineItem = TimelineItemViewHolder(TimelineEventBinding.inflate(inflater, null))

                        // One counter keys every item type. Stages and events come first, then the
                        // hour background, then hour separators and labels, then panels and
                        // cursors.
                        var viewIndex = 0
                        adapterItems.apply {
                            var rowBottom = getFirstEventYCoordinate()
                            var maxBottomTimeLineEventWidth = 0
                            var stageIndex = 0

                            for ((stageId, rows) in orderedTimeLineEventsByStageAndTime) {
                                if (stageId != null) {
                                    // The stage margin separates stages but is not added above the
                                    // first one.
                                    if (stageIndex != 0) {
                                        rowBottom += timelineAdapter.stageMargin.value.toInt()
                                    }
                                    val stageBottom = getTimeLineStageViewHeight() + rowBottom
                                    val stageRect = Rect(
                                        0,
                                        rowBottom,
                                        viewWidth.value.toInt(),
                                        stageBottom
                                    )
                                    put(viewIndex, TimelineItem(TimelineItemType.STAGE, stageRect, false, true))
                                    // The stage is associated with the first event of its first
                                    // row.
                                    timeLineEventStageInfoPositions.put(viewIndex, rows[0][0])
                                    timeLineEventStageInfos.put(
                                        viewIndex,
                                        TimelineItem(TimelineItemType.STAGE, Rect(stageRect), false, true)
                                    )
                                    viewIndex++
                                    rowBottom = stageBottom
                                }

                                stageIndex++

                                for (row in rows) {
                                    var maxRowHeight = 0
                                    // Each row, including the first under a stage header, is
                                    // preceded by a stage margin.
                                    rowBottom += timelineAdapter.stageMargin.value.toInt()

                                    for (newEvent in row) {
                                        val currentItem = timelineItem.itemView

                                        val startPosition = getDateCoordinate(newEvent.utcStartDate)
                                        // Two pixels are trimmed so adjacent events in a row do
                                        // not touch.
                                        val endPosition = getDateCoordinate(newEvent.utcEndDate) - 2

                                        timelineItem.bind(newEvent, timezoneProvider)
                                        val widthMeasureSpec: Int =
                                            View.MeasureSpec.makeMeasureSpec(
                                                endPosition - startPosition,
                                                View.MeasureSpec.EXACTLY
                                            )
                                        // Width is fixed by duration; height may grow up to 999 to
                                        // fit the bound content.
                                        val heightMeasureSpec: Int =
                                            View.MeasureSpec.makeMeasureSpec(
                                                999,
                                                View.MeasureSpec.AT_MOST
                                            )
                                        currentItem.measure(widthMeasureSpec, heightMeasureSpec)
                                        val height = currentItem.measuredHeight

                                        val startItemRect = Rect(
                                            startPosition,
                                            rowBottom,
                                            endPosition,
                                            rowBottom + height
                                        )
                                        // Tracks the lowest event bottom across all rows and
                                        // stages.
                                        maxBottomTimeLineEventWidth =
                                            max(maxBottomTimeLineEventWidth, rowBottom + height)
                                        put(viewIndex, TimelineItem(TimelineItemType.EVENT, startItemRect, true, true))
                                        timeLineEvents.put(viewIndex, newEvent)
                                        maxRowHeight = max(maxRowHeight, height)
                                        viewIndex++
                                    }

                                    // A row is as tall as its tallest event.
                                    rowBottom += maxRowHeight
                                }
                            }
                            bottomTimelineWidth =
                                timelineAdapter.bottomPadding.value.toInt() + maxBottomTimeLineEventWidth
                        }

                        // The horizontal extent is the x coordinate of the end time.
                        timelineWidth = timelineAdapter.getDateCoordinate(timelineEndTime)

                        adapterItems.put(
                            viewIndex++,
                            TimelineItem(
                                TimelineItemType.HOUR_BACKGROUND,
                                Rect(
                                    0,
                                    0,
                                    viewWidth.value.toInt(),
                                    getFirstEventYCoordinate()
                                ),
                                false,
                                false
                            )
                        )

                        // Prepare to reuse this view holder to measure the initial width of the time views.
                        val hourViewHolder = HourViewHolder(PageItemBinding.inflate(inflater, null))
                        // The view holder is measured once per label, so only its text changes
                        // between iterations.
                        hourViewHolder.prepare()

                        // Add the hours separators and time views
                        var startTime = timelineStartTime.plusHours(1).withMinute(0).withSecond(0)
                        // The first separator is on the first whole hour after the start. For
                        // example, a start of 08:50 gives 09:00 first.
                        while (startTime.isBefore(timelineEndTime)) {
                            val xPosition = timelineAdapter.getDateCoordinate(startTime)

                            // Hour separator stuff
                            val hourSeparatorViewWidth = timelineAdapter.hourSeparatorWidth.value.toInt()
                            val precalculatedRect = Rect(
                                xPosition,
                                0,
                                hourSeparatorViewWidth + xPosition,
                                getLastEventYCoordinate()
                            )

                            adapterItems.put(
                                viewIndex,
                                TimelineItem(TimelineItemType.HOUR_SEPARATOR, precalculatedRect, true, false)
                            )
                            viewIndex++

                            // Hour Column view specific stuff
                            val hourText = startTime.format(
                                null, FormatStyle.SHORT, timezoneProvider.getZoneId())
                            hourViewHolder.binding.tvLevelName.text = hourText

                            val eventWidthMeasureSpec: Int =
                                View.MeasureSpec.makeMeasureSpec(999, View.MeasureSpec.AT_MOST)
                            val eventHeightMeasureSpec: Int =
                                View.MeasureSpec.makeMeasureSpec(
                                    getFirstEventYCoordinate(), View.MeasureSpec.EXACTLY
                                )
                            hourViewHolder.itemView.measure(eventWidthMeasureSpec, eventHeightMeasureSpec)
                            val hourColumnViewWidth = hourViewHolder.itemView.measuredWidth

                            // The label is centred on the separator but clamped to at least 8dp
                            // from the left. Example: x 20, label width 60 and separator width 2
                            // give -9, which is then raised to 8dp.
                            val startingPoint = xPosition - hourColumnViewWidth / 2
                            val foregroundLeft = max(
                                hourSeparatorViewWidth / 2 + startingPoint,
                                8.dpToPx()
                            )
                            val foregroundRect = Rect(
                                foregroundLeft,
                                0,
                                hourColumnViewWidth + foregroundLeft,
                                getFirstEventYCoordinate()
                            )

                            adapterItems.put(
                                viewIndex,
                                TimelineItem(TimelineItemType.HOUR, foregroundRect, true, false)
                            )
                            hourLabels.put(viewIndex, hourText)
                            viewIndex++

                            startTime = startTime.plusHours(1)
                        }

                        // Panel and cursor indices are stored so they can be refreshed by
                        // position. Their bounds start empty, and each gets its own Rect copy.
                        backgroundPanel1Index = viewIndex
                        // Placeholder bounds for the background panels and cursors.
                        val stageForBackgroundRect = Rect()

                        adapterItems.put(
                            viewIndex,
                            TimelineItem(TimelineItemType.BACKGROUND_PANEL, Rect(stageForBackgroundRect), true, false)
                        )
                        viewIndex++

                        backgroundPanelHeaderIndex = viewIndex

                        adapterItems.put(
                            viewIndex,
                            TimelineItem(TimelineItemType.BACKGROUND_PANEL, Rect(stageForBackgroundRect), true, false)
                        )
                        viewIndex++

                        timeRangeCursorIndex = viewIndex
                        adapterItems.put(
                            viewIndex,
                            TimelineItem(TimelineItemType.TIMELINE_CURSOR, Rect(stageForBackgroundRect), true, false)
                        )
                        viewIndex++

                        hourCursorIndex = viewIndex
                        adapterItems.put(
                            viewIndex,
                            TimelineItem(TimelineItemType.HOURLINE_CURSOR, Rect(stageForBackgroundRect), true, false)
                        )

                        // The previous job was cancelled before the reset, so only one ticker runs
                        // per rebuild. It redraws both cursors every 60 seconds until cancelled or
                        // the lifecycle scope ends.
                        backgroundAndCursorJob = lifecycleScope.launch {
                            // Keep the cursors in sync with the current time.
                            while (isActive) {
                                notifyItemChanged(hourCursorIndex)
                                notifyItemChanged(timeRangeCursorIndex)
                                delay(60 * 1000L)
                            }
                        }
                    }
                }

                timelineAdapter.timelineView?.addOnLayoutChangeListener(
                    TimelineLayoutChangeListener(timelineAdapter)
                )
            }

            // Stored after either path so the next emission is compared against this list.
            timelineAdapter.events = newList
        } ?: run {
            // INVISIBLE keeps the container's layout space, unlike GONE.
            binding.timelineScrollContainer.visibility = View.INVISIBLE
        }
    }
