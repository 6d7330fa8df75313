package app.onboarding4;

import app.binding.BindingParams;
import app.util.Requirement;

import com.allevan.toolkit.di.resolver.Resolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Provider that provides an `OnboardingFeature` built from the resolved `Resolver`.
 */
public final class ResolverProvider implements Function2 {
    @Override
    public Object invoke(Object p1, Object p2) {
        return ResolverProvider.provide((Resolver) p1, (BindingParams) p2);
    }

    public static Object provide(final Resolver resolver, final BindingParams params) {
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        Intrinsics.checkNotNullParameter(params, "it");
        // The Resolver passed to OnboardingFeature is the one the container resolves, not
        // necessarily the receiver itself.
        return ResolverConstructorRef.INSTANCE.invoke(Requirement.requireNotNull(resolver.resolve(Reflection.getOrCreateKotlinClass(Resolver.class), (Object)Unit.INSTANCE, new BindingParams(new Object[0]))));
    }
}
