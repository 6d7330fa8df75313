/*
 * Builds a deferred loader that queries the repository, merges and times the items in the state's
 * zone, and wraps them as a LoadedItemsFromDatabase action.
 */
package com.allevan.event.scheduleItem.viewmodel

import app.schedule2.ScheduleFilter
import app.schedule2.ScheduleQueryException
import kotlinx.coroutines.flow.toList

internal fun ScheduleReducer.loadedItemsFromDatabase(state: ScheduleState): suspend () -> ScheduleAction.LoadedItemsFromDatabase =
    {
        try {
            // Whether MyInterests is selected shapes the query; toList gathers every item before
            // merging.
            val items = repository.getItems(buildQuery(state.filters.contains(ScheduleFilter.MyInterests))).toList()
            // Move each slot's start into the current zone
            ScheduleAction.LoadedItemsFromDatabase(toTimedItems(mergeSchedules(items, state.zone), state.zone).map {
                // withZoneSameInstant keeps each instant, so only the local wall-clock time
                // changes.
                it.copy(
                    timeSlot = it.timeSlot.copy(
                        dayOfEvent = it.timeSlot.dayOfEvent.withZoneSameInstant(zoneProvider.current())
                    )
                )
            })
        } catch (e: ScheduleQueryException) {
            // A failed query yields an empty list instead of throwing.
            ScheduleAction.LoadedItemsFromDatabase(emptyList())
        }
    }
