/*
 * Adapts a typed factory to the untyped two-argument Function2 interface so it can serve as a
 * provider binding that builds JsonConditions. invoke casts its arguments to a BindingResolver and
 * BindingParams, rejects nulls, and forwards both to the wrapped factory.
 */
package app.conditions;

import kotlin.jvm.functions.Function2;

import collect.Intrinsics;

import app.di.binding.BindingParams;

import app.di.resolver.BindingResolver;

public final class ProviderFunction implements Function2 {
    public final Function2<BindingResolver, BindingParams, JsonCondition> factory;

    public ProviderFunction(Function2<? super BindingResolver, ? super BindingParams, JsonCondition> factory) {
        this.factory = (Function2<BindingResolver, BindingParams, JsonCondition>) factory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments of the wrong type fail here with ClassCastException, before the null checks
        // run.
        BindingResolver $this$bindProvider = (BindingResolver) obj;
        BindingParams params = (BindingParams) obj2;
        Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        return (JsonCondition) factory.invoke($this$bindProvider, params);
    }
}
