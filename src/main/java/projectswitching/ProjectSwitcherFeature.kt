/*
 * Presents the project switcher as a FeatureBase. Params decode straight into NorriTiaLayoutData,
 * which goes unchanged to NorriTiaFragment.
 */
package projectswitching

import androidx.fragment.app.Fragment
import app.norritia.NorriTiaFragment
import com.allevan.interfacekit.multiproject.NorriTiaLayoutData
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import conditions.ConditionParameter
import feature.FeatureBase
import kotlinx.serialization.json.JsonElement

/**
 * The project switcher feature (InterfaceKit.ProjectSwitcher): lists the projects under a header;
 * Continue switches to the selected one through [ProjectSwitchingFeature].
 */
class ProjectSwitcherFeature : FeatureBase<NorriTiaLayoutData>() {
    override fun getFeatureKey(): FeatureKey = key

    override fun decodeParams(params: JsonElement): NorriTiaLayoutData = ConditionParameter.decodeFromJsonElement(params)

    override fun createLayout(params: NorriTiaLayoutData): Fragment = NorriTiaFragment(params)

    /**
     * The hash joins each listed project's content project with commas. For example, projects a
     * and b give "a,b", so the same list in another order gives another hash.
     */
    override fun getRedirectionHash(params: NorriTiaLayoutData): RedirectionHash =
        RedirectionHash(key, params.projects.joinToString(",") { it.content.project })

    companion object {
        @JvmField
        val key = FeatureKey("InterfaceKit.ProjectSwitcher", 1)
    }
}
