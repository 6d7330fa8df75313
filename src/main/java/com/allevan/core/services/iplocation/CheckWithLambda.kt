/*
 * Suspends until the condition's scheduler reports ready and returns true, or returns null if that
 * takes longer than the location timeout plus 100 ms.
 */
package com.allevan.core.services.iplocation

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class CheckWithLambda(
    private val condition: IPLocationRestrictedAreaCondition,
) {
    suspend operator fun invoke(): Boolean? {
        return withTimeoutOrNull(IPLocationService.timeout.toMillis() + 100) {
            condition.scheduler.isReady
                .filter { it }
                .first()
        }
    }
}
