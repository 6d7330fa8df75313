package app.onboarding2;

import M1.k_2;

import com.allevan.interfacekit.onboarding.pages.OnboardingPageAction;

public interface OnboardingPageActionHandler {
    /**
     * Takes a continuation last, as ExecuteActionContinuation uses to resume this call.
     */
    Object executeAction(OnboardingPageAction onboardingPageAction, k_2 origin, Lc.c_2 continuation);
}
