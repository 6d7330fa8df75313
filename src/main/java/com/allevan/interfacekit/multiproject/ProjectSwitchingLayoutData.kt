/*
 * Holds serializable data for a project-switching screen: a project with its name, optional dates
 * and image, the content it loads, screen analytics and optional onboarding page data. As a
 * ConditionParameter, it exposes its own generated serializer.
 */
package com.allevan.interfacekit.multiproject

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ProjectSwitchingLayoutData(
    val project: Project,
    val analytics: ScreenNameAnalytics,
    val onboardingPageLayoutData: OnboardingPageLayoutData? = null,
) : ConditionParameter<ProjectSwitchingLayoutData> {

    /**
     * Returns the plugin-generated serializer so that ConditionParameter users can encode this
     * concrete type.
     */
    override fun serializer(): KSerializer<ProjectSwitchingLayoutData> = Companion.serializer()

    @Serializable
    data class Project(
        val name: String,
        val date: ProjectDate? = null,
        val image: String? = null,
        val content: Content,
    ) {

        // Either bound may be absent, and no date format is checked here.
        @Serializable
        data class ProjectDate(
            val start: String? = null,
            val end: String? = null,
        )

        @Serializable
        data class Content(
            val project: String,
            val otaApiUrl: String,
        )
    }
}
