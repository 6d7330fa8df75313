package com.allevan.core.services.iplocation

import kotlinx.serialization.Serializable

/**
 * Whether an IP location lies in the project's restricted area.
 */
@Serializable
enum class RestrictedArea { IN_RESTRICTED_AREA, OUTSIDE_RESTRICTED_AREA }
