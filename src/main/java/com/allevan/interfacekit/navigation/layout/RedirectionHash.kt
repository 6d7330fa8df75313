/*
 * Holds a redirection target as a condition parameter, handing module setup and JSON encoding to
 * shared defaults while supplying its own generated serializer.
 */
package com.allevan.interfacekit.navigation.layout

import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import conditions.ConditionParameter
import conditions.ConditionParameter.ConditionParametersDefaults
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Redirection target made of a [featureKey] and an optional [identifier].
 */
@Serializable
public data class RedirectionHash(val featureKey: FeatureKey, val identifier: String? = null): ConditionParameter<RedirectionHash> {
    override fun getSerializersModule() = ConditionParametersDefaults.serializersModule()
    override fun serializer(): KSerializer<RedirectionHash> = Companion.serializer()
    /**
     * Encoding goes through the shared defaults, passing this instance.
     */
    override fun toJson() = ConditionParametersDefaults.toJson(this)
}
