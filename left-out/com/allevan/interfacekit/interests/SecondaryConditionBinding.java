/*
 * Adapts a ServiceDefinitions instance to the Function2 form the registrar expects, forwarding the
 * resolver scope and params unchanged; InterestsModule registers it for the no-interest JSON
 * condition.
 */
package com.allevan.interfacekit.interests;

import binding.BindingParams;

import app.common.ServiceDefinitions;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import resolver.BindingScope;

public final class SecondaryConditionBinding implements Function2 {
    public final ServiceDefinitions definitions;

    public SecondaryConditionBinding( ServiceDefinitions definitions) {
        super();
        this.definitions = definitions;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke( Object first, Object second) {
        BindingScope scope = (BindingScope)first;
        BindingParams params = (BindingParams)second;
        Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.definitions.create(scope, params);
    }
}
