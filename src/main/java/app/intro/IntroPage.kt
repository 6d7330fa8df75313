/*
 * Supplies the onboarding's intro page, which is always enabled. The page's JSON parameters decode
 * into main action card data. That data and the given string then build an action card fragment.
 * Its layout takes the card's title, text, main and skip buttons, and wraps the string together
 * with the card's analytics in the page layout data.
 */
package app.intro

import app.onboarding.BaseLayoutProvider
import app.pageid.PageIdProvider
import app.presentation.ActionCardFragment
import com.allevan.interfacekit.onboarding.maincard.MainActionCardData
import com.allevan.interfacekit.onboarding.maincard.MainActionCardLayoutData
import com.allevan.interfacekit.onboarding.pages.OnboardingPageKey
import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData
import conditions.ConditionParameter
import kotlinx.serialization.json.JsonElement

/**
 * The intro page of an onboarding: a main action card built from the page's parameters.
 */
class IntroPage : BaseLayoutProvider<MainActionCardData>() {
    override fun isEnabled(): Boolean = true

    override fun parseParams(jsonElement: JsonElement): MainActionCardData =
        ConditionParameter.decodeFromJsonElement<MainActionCardData>(jsonElement)

    override fun createLayout(t: MainActionCardData, str: String): PageIdProvider = ActionCardFragment(
        MainActionCardLayoutData(t.title, t.text, t.mainButton, t.skipButton, OnboardingPageLayoutData(str, t.analytics)),
    )

    companion object {
        // The key names this page kind with the number 1.
        @JvmField
        val key = OnboardingPageKey("InterfaceKit.OnboardingPage.Intro", 1)
    }
}
