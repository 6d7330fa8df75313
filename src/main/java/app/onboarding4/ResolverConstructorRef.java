package app.onboarding4;

import app.onboarding.OnboardingFeature;

import app.di.resolver.BindingResolver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to the OnboardingFeature constructor.
public final class ResolverConstructorRef extends FunctionReferenceImpl implements Function1 {
    /**
     * This is the one shared instance. Arity 1 and the signature match the OnboardingFeature
     * constructor that takes a BindingResolver.
     */
    public static final ResolverConstructorRef INSTANCE = new ResolverConstructorRef(1, OnboardingFeature.class, "<init>",
            "<init>(Lcom/allevan/toolkit/di/resolver/BindingResolver;)V", 0);

    public ResolverConstructorRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p1) {
        return ResolverConstructorRef.construct(this, (BindingResolver) p1);
    }

    public static OnboardingFeature construct(final ResolverConstructorRef constructorRef, final BindingResolver resolver) {
        // A null resolver fails here, naming "p0", before the feature is built.
        Intrinsics.checkNotNullParameter(resolver, "p0");
        return new OnboardingFeature(resolver);
    }
}
