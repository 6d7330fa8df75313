package com.allevan.pelvalia.registration;

import bindings.BindingParams;
import app.conditions.JsonCondition;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import scope.BindingScope;

/**
 * Adapts RegisteredConditionBinder to JsonCondition, the type the condition key is bound under.
 * Scope and params are forwarded unchanged, and the result is cast, not converted.
 */
public final class PelvaliaRegisteredConditionBinder implements Function2<BindingScope, BindingParams, JsonCondition> {
    public final RegisteredConditionBinder binder;

    public PelvaliaRegisteredConditionBinder(RegisteredConditionBinder registeredConditionBinder) {
        this.binder = registeredConditionBinder;
    }

    @Override
    public JsonCondition invoke(BindingScope bindingScope, BindingParams bindingParams) {
        Intrinsics.checkNotNullParameter(bindingScope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(bindingParams, "params");
        return (JsonCondition) this.binder.invoke(bindingScope, bindingParams);
    }
}
