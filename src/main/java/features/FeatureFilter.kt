package features

/**
 * The built [app.conditions.ConditionSetEvaluator], under the name that ConcreteRootLayoutManager
 * gives it.
 */
typealias FeatureFilter = app.conditions.ConditionSetEvaluator
