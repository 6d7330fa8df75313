/*
 * Adapts RegisteredConditionBinder to the JsonCondition binding type by forwarding both arguments
 * and casting the result.
 */
package com.allevan.pelvalia.registration;

import app.di.binding.BindingParams;
import app.conditions.JsonCondition;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.di.resolver.BindingResolver;

public final class PelvaliaRegisteredConditionBinder implements Function2<BindingResolver, BindingParams, JsonCondition> {
    /**
     * Delegate that builds the concrete PelvaliaRegisteredCondition; it is set once in the
     * constructor.
     */
    public final RegisteredConditionBinder binder;

    public PelvaliaRegisteredConditionBinder(RegisteredConditionBinder registeredConditionBinder) {
        this.binder = registeredConditionBinder;
    }

    @Override
    public JsonCondition invoke(BindingResolver bindingScope, BindingParams bindingParams) {
        // Null checks happen here before the delegate repeats its own, and the params are
        // forwarded unchanged.
        Intrinsics.checkNotNullParameter(bindingScope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(bindingParams, "params");
        // The cast requires PelvaliaRegisteredCondition to be a JsonCondition.
        return (JsonCondition) this.binder.invoke(bindingScope, bindingParams);
    }
}
