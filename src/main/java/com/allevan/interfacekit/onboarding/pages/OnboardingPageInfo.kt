/*
 * Serializable description of one onboarding page: its id, versioned key, optional raw JSON params
 * and an optional ConditionSet that decides whether it appears in a flow.
 */
package com.allevan.interfacekit.onboarding.pages

import conditions.ConditionParameter
import com.allevan.core.conditions.ConditionSet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import metadata.ConditionalFlowItem

@Serializable
data class OnboardingPageInfo(
    @JvmField val id: String,
    val key: OnboardingPageKey,
    val params: JsonElement? = null,
    val conditionSet: ConditionSet? = null,
) : ConditionParameter<OnboardingPageInfo>,
    ConditionalFlowItem {
    override fun serializer(): KSerializer<OnboardingPageInfo> =
        Companion.serializer()

    /**
     * Returns null when no conditionSet was given.
     */
    override fun flowConditions(): ConditionSet? = conditionSet
}
