package ia

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer

/**
 * A parameter that names what it stands for by an [identifier], written by its
 * [parameterSerializer].
 */
interface IdentifiedConditionParameter<T> : ConditionParameter<T> {
    fun parameterSerializer(): KSerializer<T>

    fun identifier(): String

    override fun serializer(): KSerializer<T> = parameterSerializer()
}
