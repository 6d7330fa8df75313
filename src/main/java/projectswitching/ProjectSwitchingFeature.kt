/*
 * ProjectSwitchingData is decoded, then rebuilt field by field as ProjectSwitchingLayoutData for
 * ProjectSwitchingFragment. Only the project's name, optional date range, image, content project,
 * OTA API URL and the analytics are carried over.
 */
package projectswitching

import androidx.fragment.app.Fragment
import app.norritia.ProjectSwitchingFragment
import com.allevan.interfacekit.multiproject.ProjectSwitchingData
import com.allevan.interfacekit.multiproject.ProjectSwitchingLayoutData
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import conditions.ConditionParameter
import feature.FeatureBase
import kotlinx.serialization.json.JsonElement

/**
 * The project switching feature (InterfaceKit.ProjectSwitching): the dialog that loads the chosen
 * project from its OTA list and applies it.
 */
class ProjectSwitchingFeature : FeatureBase<ProjectSwitchingData>() {
    override fun getFeatureKey(): FeatureKey = key

    override fun decodeParams(params: JsonElement): ProjectSwitchingData = ConditionParameter.decodeFromJsonElement(params)

    /**
     * A missing date stays null instead of becoming a ProjectDate, and start and end are copied as
     * they are.
     */
    override fun createLayout(params: ProjectSwitchingData): Fragment = ProjectSwitchingFragment(
        ProjectSwitchingLayoutData(
            ProjectSwitchingLayoutData.Project(
                params.project.name,
                params.project.date?.let { ProjectSwitchingLayoutData.Project.ProjectDate(it.start, it.end) },
                params.project.image,
                ProjectSwitchingLayoutData.Project.Content(params.project.content.project, params.project.content.otaApiUrl),
            ),
            params.analytics,
        ),
    )

    /**
     * The hash names the screen by the chosen content project alone, so params for the same
     * project share one hash even if other fields differ.
     */
    override fun getRedirectionHash(params: ProjectSwitchingData): RedirectionHash = RedirectionHash(key, params.project.content.project)

    companion object {
        @JvmField
        val key = FeatureKey("InterfaceKit.ProjectSwitching", 1)
    }
}
