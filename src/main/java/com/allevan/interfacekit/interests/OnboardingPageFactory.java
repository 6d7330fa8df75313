/*
 * A no-argument constructor reference to InterestsOnboardingPage; invoke creates a new page on
 * each call.
 */
package com.allevan.interfacekit.interests;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnboardingPageFactory extends FunctionReferenceImpl implements Function0 {
    /**
     * Set to 0 in the static initializer and final afterwards.
     */
    public static final int pageIndex;

    static {
        pageIndex = 0;
        new OnboardingPageFactory(0, InterestsOnboardingPage.class, "<init>", "<init>()V", 0);
    }

    public OnboardingPageFactory( int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new InterestsOnboardingPage();
    }
}
