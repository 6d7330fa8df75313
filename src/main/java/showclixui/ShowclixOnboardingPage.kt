/*
 * Provides the Showclix login as an onboarding page that is always enabled, under the key
 * "Ticketing.Showclix.Login". Its parameters are decoded from the page's JSON. createLayout copies
 * the API URL, magic link and images into the login page's layout data, and passes str and the
 * analytics as the page layout data, which the login page reads back for its page id and screen
 * name.
 */
package showclixui

import app.onboarding.BaseLayoutProvider
import app.pageid.PageIdProvider
import com.allevan.interfacekit.onboarding.pages.OnboardingPageKey
import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData
import com.allevan.ticketing.providers.showclix.login.ShowclixLoginOnboardingData
import com.allevan.ticketing.providers.showclix.login.ShowclixLoginOnboardingLayoutData
import conditions.ConditionParameter
import kotlinx.serialization.json.JsonElement

/**
 * The Showclix login page of onboardings: the member gives an e-mail address and follows the
 * magic link sent to it.
 */
class ShowclixOnboardingPage : BaseLayoutProvider<ShowclixLoginOnboardingData>() {
    override fun isEnabled(): Boolean = true

    override fun parseParams(jsonElement: JsonElement): ShowclixLoginOnboardingData =
        ConditionParameter.decodeFromJsonElement<ShowclixLoginOnboardingData>(jsonElement)

    override fun createLayout(t: ShowclixLoginOnboardingData, str: String): PageIdProvider = ShowclixLoginFragment(
        ShowclixLoginOnboardingLayoutData(t.apiUrl, t.magicLink, t.images, OnboardingPageLayoutData(str, t.analytics)),
    )

    companion object {
        @JvmField
        val pageKey = OnboardingPageKey("Ticketing.Showclix.Login", 1)
    }
}
