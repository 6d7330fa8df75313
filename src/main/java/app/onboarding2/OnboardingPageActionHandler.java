/*
 * Declares one method that runs an onboarding page action for an originating fragment, taking a
 * Kotlin continuation.
 */
package app.onboarding2;

import androidx.fragment.app.Fragment;

import com.allevan.interfacekit.onboarding.pages.OnboardingPageAction;

public interface OnboardingPageActionHandler {
    Object executeAction(OnboardingPageAction onboardingPageAction, Fragment origin, kotlin.coroutines.Continuation continuation);
}
