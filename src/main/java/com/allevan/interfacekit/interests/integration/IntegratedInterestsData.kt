/*
 * Serializable settings for an integrated interests view, usable as a ConditionParameter typed on
 * itself.
 */
package com.allevan.interfacekit.interests.integration

import conditions.ConditionParameter
import com.allevan.interfacekit.empty.EmptyPage
import com.allevan.interfacekit.filtering.filteringbar.FilteringButton
import kotlinx.serialization.Serializable

@Serializable
data class IntegratedInterestsData (
    val activeOnLoad: Boolean = false,
    val filteringButton: FilteringButton? = null,
    @JvmField val emptyPage: EmptyPage
): ConditionParameter<IntegratedInterestsData> {

    override fun serializer() = IntegratedInterestsData.serializer()
}
