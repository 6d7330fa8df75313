/*
 * Runs the location detail widget collection whenever the fragment's lifecycle is at least
 * STARTED, and does not return until the lifecycle is destroyed. Each run publishes the bottom
 * sheet as a context value for condition evaluation. It then reuses the widget items stored on the
 * view model or resolves them, and collects the items flow built by the widgets view until the
 * lifecycle drops below STARTED.
 */
package app.maps.locationdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.common.collectAllAndLogErrors
import app.conditions.ConditionSetEvaluator
import app.core.CoreServices
import app.ui3.DpConverter
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.resolveWidgetItems
import com.allevan.maps.locationdetail.LocationDetailLayoutData
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

internal suspend fun LocationDetailFragment.setupWidgets(
    widgetConfiguration: WidgetCollectionConfiguration.Instance,
) {
    lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
        val conditionSetEvaluator = CoreServices.localeManager.get<ConditionSetEvaluator>()

        // When bottomSheet is null, the context values keep whatever an earlier run set.
        bottomSheet?.let { bottomSheet ->
            // Provide the "bottom sheet" as the container to the condition set evaluator.
            conditionSetEvaluator.contextValues.value = json.encodeToJsonElement(
                MapSerializer(String.serializer(), FeatureInfo.serializer().nullable),
                mapOf("bottomSheetContainer" to bottomSheet),
            )
        }
        val widgetCollectionViewModel = viewModel
        // Resolve the widget items once and cache them on the view model.
        val widgetItems = widgetCollectionViewModel.items
            ?: resolveWidgetItems(widgetConfiguration.widgets, widgetCollectionViewModel.widgetContext)
                .also { widgetCollectionViewModel.items = it }
        // layoutData must be a LocationDetailLayoutData here, otherwise the cast throws; this call
        // suspends until the lifecycle leaves STARTED cancels collection.
        binding.widgets.createItemsFlow(
            context = this@setupWidgets,
            widgetItems = widgetItems,
            padding = (layoutData as LocationDetailLayoutData).padding.value,
            conditionSetEvaluator = conditionSetEvaluator,
            nestedBottomMargin = DpConverter.toPx(16),
            nestedTopMargin = 0,
        ).collectAllAndLogErrors()
    }
}
