/*
 * Builds an AppVersionCondition whenever the binding is called. It takes DeviceInfo from the scope
 * with no qualifier and no parameters, runs the result through DateParser.unwrap, and hands it to
 * the shared AppVersionConditionFactory, which constructs a new condition on each call.
 */
package com.allevan.core.conditions;

import app.di.binding.BindingParams;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.util.DateParser;
import app.di.resolver.BindingResolver;
import app.device.DeviceInfo;

public final class AppVersionConditionBinding implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj1) {
        BindingResolver scope = (BindingResolver) obj;
        BindingParams it = (BindingParams) obj1;
        // Both arguments are null-checked before any lookup, so a null scope fails before
        // DeviceInfo is requested; the incoming params are not forwarded.
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        AppVersionConditionFactory factory = AppVersionConditionFactory.INSTANCE;
        Object[] noParameters = new Object[0];
        Unit noQualifier = Unit.INSTANCE;
        return factory.invoke(DateParser.unwrap(scope.resolve(Reflection.getOrCreateKotlinClass(DeviceInfo.class), noQualifier, new BindingParams(Arrays.copyOf(noParameters, 0)))));
    }
}
