/*
 * Emits the array's non-null condition parameters as a single list, dropping null slots.
 */
package widgets.index

import kotlinx.coroutines.flow.FlowCollector
import metadata.flow.ConditionParameter

internal suspend fun FlowCollector<List<ConditionParameter>>.collectAuthorizedCombine(
    values: Array<ConditionParameter?>
) = emit(
    values.filterNotNull()
)
