/*
 * Factory the registry calls to build LogoutFeature: it takes the resolver and binding parameters,
 * checks both for null, and returns a fresh instance per call without using either.
 */
package logout.feature;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.di.resolver.BindingResolver;

import app.di.binding.BindingParams;

public final class LogoutFeatureProvider implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingResolver bindingScope = (BindingResolver) obj;
        Intrinsics.checkNotNullParameter(bindingScope, "<this>");
        Intrinsics.checkNotNullParameter((BindingParams) obj2, "it");
        int marker = LogoutFeatureConstructor.marker;
        return new LogoutFeature();
    }
}
