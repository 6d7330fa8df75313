/*
 * Carries a project name and its otaApiUrl as a serializable ConditionParameter.
 */
package com.allevan.core.content.norritia

import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ProjectParams(
    val project: String,
    val otaApiUrl: String,
) : ConditionParameter<ProjectParams> {

    /**
     * Returns the serializer that kotlinx.serialization generates for this class, through the
     * ConditionParameter interface.
     */
    override fun serializer(): KSerializer<ProjectParams> = Companion.serializer()
}
