package com.allevan.interfacekit.multiproject

import conditions.ConditionParameter
import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * [ProjectSwitchingData] is used to configure the settings for switching between projects.
 * It allows specifying the project details and the analytics names.
 */
@Serializable
data class ProjectSwitchingData(
    val project: Project,
    val analytics: ScreenNameAnalytics,
    val onboardingAnalytics: OnboardingPageLayoutData.OnboardingAnalytics? = null
) : ConditionParameter<ProjectSwitchingData> {

    /**
     * This class represents a project entity.
     *
     * @property name The name of the project.
     * @property date The date of the project.
     * @property image The image of the project.
     * @property content The content of the project.
     */
    @Serializable
    data class Project(
        val name: String,
        val date: ProjectDate? = null,
        val image: String? = null,
        val content: Content
    ) {
        /**
         * Both bounds default to null, so either may be omitted. They stay raw strings and no date
         * format is checked here.
         */
        @Serializable
        data class ProjectDate(
            val start: String? = null,
            val end: String? = null
        )

        /**
         * Required in Project and has no defaults, so decoding fails when either field is missing.
         */
        @Serializable
        data class Content(
            val project: String,
            val otaApiUrl: String
        )
    }

    /**
     * Returns the plugin-generated serializer for this class, which lets it be handled as a
     * ConditionParameter.
     */
    override fun serializer(): KSerializer<ProjectSwitchingData> = Companion.serializer()
}
