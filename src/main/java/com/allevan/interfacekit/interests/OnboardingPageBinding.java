/*
 * Binding function that InterestsModule registers for the LayoutProvider type under
 * InterestsOnboardingPage.key. After null checks on the scope and params, it returns a new
 * InterestsOnboardingPage on every call without using either.
 */
package com.allevan.interfacekit.interests;

import app.di.binding.BindingParams;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.di.resolver.BindingResolver;

public final class OnboardingPageBinding implements Function2 {
    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke( Object first, Object second) {
        BindingResolver scope = (BindingResolver)first;
        BindingParams it = (BindingParams)second;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        return new InterestsOnboardingPage();
    }
}
