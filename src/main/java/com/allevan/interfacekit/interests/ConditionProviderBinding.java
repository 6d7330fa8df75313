/*
 * Adapts a ServiceBindings instance to the Function2 form used by the registrar, passing the
 * resolver scope and params straight to its create method; InterestsModule registers it for the
 * is-an-interest JSON condition.
 */
package com.allevan.interfacekit.interests;

import app.di.binding.BindingParams;

import app.common.ServiceBindings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.di.resolver.BindingResolver;

public final class ConditionProviderBinding implements Function2 {
    public final ServiceBindings bindings;

    public ConditionProviderBinding( ServiceBindings bindings) {
        super();
        this.bindings = bindings;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke( Object first, Object second) {
        BindingResolver scope = (BindingResolver)first;
        BindingParams params = (BindingParams)second;
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.bindings.create(scope, params);
    }
}
