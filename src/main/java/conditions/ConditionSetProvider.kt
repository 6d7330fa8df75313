package conditions

/**
 * The built [metadata.ConditionalFlowItem], under the name that WidgetCollectionConfiguration
 * gives it.
 */
typealias ConditionSetProvider = metadata.ConditionalFlowItem
