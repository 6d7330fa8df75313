/*
 * Binding function for the interests feature: it checks that the scope and params are non-null,
 * then builds a new InterestsFeature on each call without using either. InterestsModule registers
 * it under InterestsFeature.key.
 */
package com.allevan.interfacekit.interests;

import app.di.binding.BindingParams;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.di.resolver.BindingResolver;

public final class FeatureBinding implements Function2 {
    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke( Object first, Object second) {
        BindingResolver scope = (BindingResolver)first;
        BindingParams it = (BindingParams)second;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        return new InterestsFeature();
    }
}
