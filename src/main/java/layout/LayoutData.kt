package layout

import conditions.ConditionParameter

/**
 * The data a screen is built from: a serializable parameter of its feature.
 */
typealias LayoutData = ConditionParameter<*>
