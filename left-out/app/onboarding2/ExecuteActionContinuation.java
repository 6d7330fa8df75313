/*
 * Holds the paused state of ConcreteOnboardingPageActionHandler.executeAction between its
 * suspension points. The handler, metrics listener and action survive in fields, and label records
 * where to resume. q stores the value it is given and re-enters executeAction with this object.
 */
package app.onboarding2;

import com.allevan.interfacekit.onboarding.pages.ConcreteOnboardingPageActionHandler;

import metrics.MetricsListener;

@Lc.e_2(c = "com.allevan.interfacekit.onboarding.pages.ConcreteOnboardingPageActionHandler", f = "ConcreteOnboardingPageActionHandler.kt", l = {62, 78, 89, 112, 126}, m = "executeAction")
public final class ExecuteActionContinuation extends Lc.c_2 {
    public ConcreteOnboardingPageActionHandler savedHandler;
    public MetricsListener metrics;
    public Object action;
    public Object result;
    public int label;
    public final ConcreteOnboardingPageActionHandler this$0;

    public ExecuteActionContinuation(ConcreteOnboardingPageActionHandler handler, Lc.c_2 continuation) {
        super(continuation);
        this.this$0 = handler;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // flags the call as a resumption for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // Both action arguments are null because this object is passed as the last argument, and
        // its fields carry the saved state.
        return this.this$0.executeAction(null, null, this);
    }
}
