package conditions

import kotlinx.serialization.KSerializer

/**
 * A serializable parameter of a condition, feature or widget.
 */
interface ConditionParameter<T> {
    fun serializer(): KSerializer<T>

    companion object
}
