package metadata.flow

/**
 * The built [com.allevan.interfacekit.widgets.WidgetCollectionConfiguration.Instance.WidgetInfo],
 * under the name that AuthorizedCombineContinuation and AuthorizedWidgetsFlow give it.
 */
typealias ConditionParameter = com.allevan.interfacekit.widgets.WidgetCollectionConfiguration.Instance.WidgetInfo
