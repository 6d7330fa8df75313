@file:JvmName("AwaitAllKt")

package sync

import app.common.ProjectSnapshot
import app.conditions.ConditionSetEvaluator
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import java.util.function.Supplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import localstorage.LocalStorage
import settings.userSettings

/** The user's interests kept in [projectConfig], read when asked. */
fun await(projectConfig: LocalStorage): Supplier<ProjectSnapshot> =
    Supplier { ProjectSnapshot(projectConfig.userSettings().interests) }

/** Whether [widgetInfo] shows: its conditions' satisfaction as it changes, always when it has none. */
fun visibilityFlow(widgetInfo: WidgetCollectionConfiguration.Instance.WidgetInfo, conditionChecker: ConditionSetEvaluator): Flow<Boolean> =
    widgetInfo.conditionSet?.let { conditionChecker.observeSatisfied(it) } ?: flowOf(true)
