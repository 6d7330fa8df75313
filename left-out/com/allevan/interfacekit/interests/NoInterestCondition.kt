package com.allevan.interfacekit.interests

import com.allevan.core.conditions.ConditionInfo
import app.common.ProjectUrlResolver
import components.ComponentProvider
import app.conditions.JsonConditionNode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import settings.userSettings

class NoInterestCondition(
    private val componentProvider: ComponentProvider<ProjectUrlResolver>
) : JsonConditionNode<Set<String>>(1) {

    /**
     * Emits true whenever the stored interest set is empty, false otherwise, on each change.
     */
    override fun checkFlow(): Flow<Boolean> =
        componentProvider.get().storage.userSettings().interests
            .flow
            .map { it.isEmpty() }

    /**
     * One-off check of the current value, using the same emptiness rule as checkFlow.
     */
    override fun matchesEmpty(): Boolean =
        componentProvider.get().storage.userSettings().interests
            .value
            .isEmpty()

    companion object {
        val NO_INTEREST_KEY: ConditionInfo.Key = ConditionInfo.Key("InterfaceKit.NoInterest")
    }
}
