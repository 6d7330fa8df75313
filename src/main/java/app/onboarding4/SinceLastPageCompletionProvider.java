/*
 * Wraps a SinceLastConditionFactory as a Function2 that the registry calls with a resolver and
 * params to get the JsonCondition bound under SinceLastPageCompletionCondition.key.
 */
package app.onboarding4;

import app.di.binding.BindingParams;
import app.conditions.JsonCondition;
import app.deferredcommand.SinceLastConditionFactory;

import app.di.resolver.BindingResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides json conditions for "since last page completion" checks.
 *
 * @property conditionFactory A function that creates the condition from a resolver and binding params.
 */
public final class SinceLastPageCompletionProvider implements Function2 {
    /**
     * Holds the factory for the provider's lifetime, and every call delegates to it.
     */
    public final SinceLastConditionFactory conditionFactory;

    public SinceLastPageCompletionProvider(final SinceLastConditionFactory conditionFactory) {
        super();
        this.conditionFactory = conditionFactory;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The untyped arguments are cast here, so other types throw ClassCastException.
        return SinceLastPageCompletionProvider.provide(this, (BindingResolver) p1, (BindingParams) p2);
    }

    public static JsonCondition provide(final SinceLastPageCompletionProvider provider, final BindingResolver resolver, final BindingParams params) {
        // A null resolver or null params throws first, with "$this$bindProvider" as the reported
        // parameter label.
        Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        // The factory's untyped result is cast to JsonCondition.
        return (JsonCondition)provider.conditionFactory.invoke(resolver, params);
    }
}
