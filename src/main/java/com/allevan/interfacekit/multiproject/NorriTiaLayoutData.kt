package com.allevan.interfacekit.multiproject

import com.allevan.core.metrics.ScreenNameAnalytics
import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData
import conditions.ConditionParameter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The project switcher's data: the projects the user may switch to, its analytics and, when it
 * is an onboarding page, that page's data.
 */
@Serializable
data class NorriTiaLayoutData(
    @JvmField val projects: List<Project>,
    val analytics: ScreenNameAnalytics? = null,
    @JvmField val onboardingPageLayoutData: OnboardingPageLayoutData? = null,
) : ConditionParameter<NorriTiaLayoutData> {

    override fun serializer(): KSerializer<NorriTiaLayoutData> = Companion.serializer()

    /** A project: its name, dates, image and where its content comes from. */
    @Serializable
    data class Project(
        @JvmField val name: String,
        @JvmField val date: ProjectDate? = null,
        @JvmField val image: String? = null,
        @JvmField val content: Content,
    ) {
        @Serializable
        data class ProjectDate(
            @JvmField val start: String? = null,
            @JvmField val end: String? = null,
        )

        @Serializable
        data class Content(
            @JvmField val project: String,
            @JvmField val otaApiUrl: String,
        )
    }
}
