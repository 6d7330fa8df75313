package com.allevan.event.data

import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.stage.Stage
import com.allevan.event.timeSlot.TimeSlot
import kotlinx.serialization.Serializable

/**
 * Classe de données servant à regrouper des éléments indépendants du schedule ensemble.
 *
 * Vous pouvez modifier cette "déclaration de typage", mais vous devez aussi modifier
 * l'ensemble des "usages" de cette classe.
 */
@Serializable
data class TimedScheduleItem(
    val scheduleItem: ScheduleItem,
    val timeSlot: TimeSlot,
    val stage: Stage? = null)
