package com.allevan.interfacekit.editorial

import conditions.ConditionParameter
import com.allevan.core.metrics.ScreenNameAnalytics
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable data of an editorial page.
 * @property [fileName] Name of the file.
 * @property [analytics] Analytics information of the screen.
 */
@Serializable
class EditorialPageData(
    @JvmField val fileName: String,
    @JvmField val analytics: ScreenNameAnalytics,
) : ConditionParameter<EditorialPageData> {

    override fun serializer(): KSerializer<EditorialPageData> {
        return Companion.serializer()
    }
}
