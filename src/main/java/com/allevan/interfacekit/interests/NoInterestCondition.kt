/*
 * Condition node that is true when the user's saved interests are empty. It takes no parameter, so
 * it overrides only the empty variants: a flow that re-evaluates on each interests emission and a
 * one-off check of the current value.
 */
package com.allevan.interfacekit.interests

import com.allevan.core.conditions.ConditionInfo
import app.common.ProjectUrlResolver
import components.ComponentProvider
import app.conditions.JsonConditionNode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import settings.userSettings
import conditions.ConditionParameter

class NoInterestCondition(
    private val componentProvider: ComponentProvider<ProjectUrlResolver>
) : JsonConditionNode<ConditionParameter<*>>(1) {

    override fun observeEmpty(): Flow<Boolean> =
        componentProvider.get().projectConfig.userSettings().interests
            .flow
            .map { it.isEmpty() }

    /**
     * One-off check of the current value, using the same emptiness rule as observeEmpty.
     */
    override fun matchesEmpty(): Boolean =
        componentProvider.get().projectConfig.userSettings().interests
            .get()
            .isEmpty()

    companion object {
        // Key that identifies this condition.
        val NO_INTEREST_KEY: ConditionInfo.Key = ConditionInfo.Key("InterfaceKit.NoInterest")
    }
}
