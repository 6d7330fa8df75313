package app.conditions

/** The conditions' JSON parameter, under the name the detail screens give it. */
typealias ConditionParameter<T> = conditions.ConditionParameter<T>
