package com.allevan.interfacekit.editorial

import condition.ConditionParameter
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
    val fileName: String,
    val analytics: ScreenNameAnalytics,
) : ConditionParameter<EditorialPageData> {

    override fun serializer(): KSerializer<EditorialPageData> {
        return Companion.serializer()
    }
}
