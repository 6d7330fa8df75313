package parameters

/**
 * A screen's serializable data ([conditions.ConditionParameter]), under the name that
 * DebugInfoWidgetParameters gives it.
 */
typealias SerializableParameters<T> = conditions.ConditionParameter<T>
