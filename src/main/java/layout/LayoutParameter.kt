package layout

import conditions.ConditionParameter

/**
 * The data of a layout that shows what a location names, such as a page's file.
 */
interface LayoutParameter<T> : ConditionParameter<T> {
    fun location(): String
}
