/*
 * Two paths build a RegistrationFragment: createLayout for the standalone feature and
 * resolveLayout for an onboarding page. Both go through layoutData, which first resolves the URL.
 * It then writes the registration configuration to storage before it builds the layout data, so
 * opening either kind of page updates that stored value.
 */
package onboarding

import androidx.fragment.app.Fragment
import app.common.ProjectUrlResolver
import app.onboarding.LayoutProvider
import app.pageid.PageIdProvider
import app.registration2.RegistrationFragment
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.pelvalia.registration.initializer.RegistrationData
import com.allevan.pelvalia.registration.model.RegistrationConfiguration
import com.allevan.pelvalia.registration.model.RegistrationLayoutData
import conditions.ConditionParameter
import feature.FeatureBase
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import localstorage.LocalStorage
import recipe.Recipe
import recipe.configuration
import sample.registration.RegistrationConfigurationHolder
import settings.registrationSettings

/**
 * The registration feature, and the registration page of onboardings: both open the registration
 * page, the one the parameters name or else the one of the content's registration configuration,
 * which is kept in the registration storage so that signing out can clear the page's cookies.
 */
class RegistrationConfig(
    private val localStorage: LocalStorage,
    private val holder: RegistrationConfigurationHolder,
) : FeatureBase<RegistrationData>(), LayoutProvider {

    override fun getFeatureKey(): FeatureKey = featureKey

    override fun decodeParams(params: JsonElement): RegistrationData = ConditionParameter.decodeFromJsonElement(params)

    override fun createLayout(params: RegistrationData): Fragment = RegistrationFragment(layoutData(params, null))

    override fun getRedirectionHash(params: RegistrationData): RedirectionHash = RedirectionHash(featureKey, url(params))

    override fun isEnabled(): Boolean = true

    /**
     * Missing onboarding params decode as an empty JSON object, so the URL comes from the holder.
     * The page id str becomes the layout's onboarding page, which createLayout always leaves null.
     */
    override fun resolveLayout(str: String, jsonElement: JsonElement?): PageIdProvider =
        RegistrationFragment(layoutData(decodeParams(jsonElement ?: JsonObject(emptyMap())), str))

    /**
     * The URL from params wins, then the holder's current configuration URL. If both are null this
     * throws Recipe.InvalidParams with the params as JSON, so createLayout, resolveLayout and
     * getRedirectionHash all fail that way.
     */
    private fun url(params: RegistrationData): String =
        params.url ?: holder.configuration.value?.url ?: throw Recipe.InvalidParams(params.toJson())

    private fun layoutData(params: RegistrationData, pageId: String?): RegistrationLayoutData {
        val url = url(params)
        // localStorage must be a ProjectUrlResolver, or this cast throws ClassCastException.
        val storage = (localStorage as ProjectUrlResolver).projectConfig.registrationSettings().configuration
        // The attendee URL is the holder's when it has one, else the one already stored. A new URL
        // therefore never replaces a stored attendee URL with null while the holder has none.
        storage.set(RegistrationConfiguration(url, holder.configuration.value?.attendeeUrl ?: storage.get()?.attendeeUrl))
        // When params carry no analytics screen name, the name defaults to "Registration". It
        // names both the screen and the onboarding page's analytics.
        val screenName = params.analytics?.screenName ?: "Registration"
        return RegistrationLayoutData(
            url = url,
            onboardingPage = pageId?.let { RegistrationLayoutData.OnboardingPage(it, RegistrationLayoutData.OnboardingPage.Analytics(screenName)) },
            featureInfo = params.featureInfo,
            redirectionHash = RedirectionHash(featureKey, url),
            screen = RegistrationLayoutData.Screen(screenName),
        )
    }

    companion object {
        /**
         * Both the feature's own key and every redirection hash this class builds use this key.
         */
        val featureKey = FeatureKey("Pelvalia.Registration", 1)
    }
}
