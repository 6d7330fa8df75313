@file:JvmName("ActivityTagFilter")

package app.activity.flow

import com.allevan.event.activity.content.ContentActivity
import com.allevan.interfacekit.filtering.FilteringPredicate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The activities of each list whose tags [predicate] accepts. */
fun withTags(
    activities: Flow<List<ContentActivity>>,
    predicate: FilteringPredicate.FilteringPredicateComputed,
): Flow<List<ContentActivity>> = activities.map { list -> list.filter { predicate.test(it.tags) } }
