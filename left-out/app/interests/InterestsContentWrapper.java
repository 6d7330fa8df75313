/*
 * Turns a call that receives a composer and an integer into one call of InterestsContent.Content,
 * passing on the interests state, both click callbacks and the page data captured when it was
 * built. The integer's value is never read. The last argument to Content comes from L0_2.u(1).
 */
package app.interests;

import N.L0_2;
import N.l_2;

import app.onboarding4.OnboardingSequenceViewData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import interest.InterestsState;

public final class InterestsContentWrapper implements Function2 {
    public final Function0 $onConfirmClick;
    public final Function2 $onInterestClick;
    public final OnboardingSequenceViewData $pageData;
    public final InterestsState $state;

    /**
     * The trailing int parameter is accepted but not stored.
     */
    public InterestsContentWrapper(InterestsState interestsState, Function2 function2, Function0 function0, OnboardingSequenceViewData onboardingSequenceViewData, int i) {
        this.$state = interestsState;
        this.$onInterestClick = function2;
        this.$onConfirmClick = function0;
        this.$pageData = onboardingSequenceViewData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).getClass();
        int u = L0_2.u(1);
        InterestsState interestsState = this.$state;
        InterestsContent.Content(interestsState, this.$onInterestClick, this.$onConfirmClick, this.$pageData, composer, u);
        return Unit.INSTANCE;
    }
}
