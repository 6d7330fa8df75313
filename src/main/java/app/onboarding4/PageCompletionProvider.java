/*
 * Adapts an OnboardingCommandFactory into a Function2 that the registry calls with a resolver and
 * binding params to produce a JsonCondition, adding null checks and a cast around the factory
 * call.
 */
package app.onboarding4;

import app.binding.BindingParams;
import app.conditions.JsonCondition;
import app.onboarding3.OnboardingCommandFactory;

import com.allevan.toolkit.di.resolver.Resolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides json conditions for onboarding page completions.
 *
 * @property commandFactory A function that creates the condition from a resolver and binding params.
 */
public final class PageCompletionProvider implements Function2 {
    public final OnboardingCommandFactory commandFactory;

    public PageCompletionProvider(final OnboardingCommandFactory commandFactory) {
        super();
        this.commandFactory = commandFactory;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The casts fail with ClassCastException if the registry passes other argument types.
        return PageCompletionProvider.provide(this, (Resolver) p1, (BindingParams) p2);
    }

    public static JsonCondition provide(final PageCompletionProvider provider, final Resolver resolver, final BindingParams params) {
        // A null resolver or null params throws before the factory runs; "$this$bindProvider" is
        // only the label in that error.
        Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        // The factory's result is cast to JsonCondition, so a factory returning something else
        // fails here.
        return (JsonCondition)provider.commandFactory.invoke(resolver, params);
    }
}
