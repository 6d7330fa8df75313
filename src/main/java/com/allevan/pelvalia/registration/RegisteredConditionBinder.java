/*
 * Resolves LocalStorage and builds a PelvaliaRegisteredCondition with it.
 * PelvaliaRegisteredConditionBinder wraps this binder for the module's JsonCondition binding.
 */
package com.allevan.pelvalia.registration;

import app.di.binding.BindingParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import localstorage.LocalStorage;
import app.util.DateParser;
import app.di.resolver.BindingResolver;

public final class RegisteredConditionBinder implements
        Function2<BindingResolver, BindingParams, PelvaliaRegisteredCondition> {

    @Override
    public PelvaliaRegisteredCondition invoke(BindingResolver $this$unsafeFactory, BindingParams it) {
        // The resolver and params must be non-null, and the params are not read.
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // Storage is looked up unqualified with empty params and cast after DateParser.unwrap.
        return PelvaliaRegisteredConditionFactory.INSTANCE.invoke(
                (LocalStorage) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
