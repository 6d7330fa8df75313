/*
 * Serializable condition parameter carrying a default locale and a locale list, whose serializer
 * override returns the companion-generated serializer.
 */
package com.allevan.core.localization.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import conditions.ConditionParameter

@Serializable
data class LocalizationConfiguration(
    val defaultLocale: String,
    val locales: List<String>
) : ConditionParameter<LocalizationConfiguration> {
    override fun serializer(): KSerializer<LocalizationConfiguration>
        = Companion.serializer()
}
