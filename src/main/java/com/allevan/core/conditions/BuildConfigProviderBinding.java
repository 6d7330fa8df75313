/*
 * Supplies the ConditionParser binding registered in ConditionBindings. Each call takes DeviceInfo
 * from the given scope with no qualifier or parameters, unwraps it through DateParser.unwrap, and
 * lets BuildConfigResolverFactory construct a new ConditionParserImpl from it.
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

public final class BuildConfigProviderBinding implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj1) {
        BindingResolver scope = (BindingResolver) obj;
        BindingParams it = (BindingParams) obj1;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        BuildConfigResolverFactory factory = BuildConfigResolverFactory.INSTANCE;
        Object[] noParameters = new Object[0];
        Unit noQualifier = Unit.INSTANCE;
        // The lookup happens inside the argument chain, so if resolving DeviceInfo throws, no
        // parser is built; the params argument is only null-checked.
        return factory.invoke(DateParser.unwrap(scope.resolve(Reflection.getOrCreateKotlinClass(DeviceInfo.class), noQualifier, new BindingParams(Arrays.copyOf(noParameters, 0)))));
    }
}
