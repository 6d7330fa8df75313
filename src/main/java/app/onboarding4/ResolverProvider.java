package app.onboarding4;

import app.di.binding.BindingParams;
import app.util.DateParser;

import app.di.resolver.BindingResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Provider that provides an `OnboardingFeature` built from the resolved `BindingResolver`.
 */
public final class ResolverProvider implements Function2 {
    @Override
    public Object invoke(Object p1, Object p2) {
        return ResolverProvider.provide((BindingResolver) p1, (BindingParams) p2);
    }

    public static Object provide(final BindingResolver resolver, final BindingParams params) {
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        Intrinsics.checkNotNullParameter(params, "it");
        // The BindingResolver passed to OnboardingFeature is the one the container resolves, not
        // necessarily the receiver itself.
        return ResolverConstructorRef.INSTANCE.invoke(DateParser.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(BindingResolver.class), (Object)Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
