/*
 * Provides MetadataQueryCondition without taking anything from the scope. After null-checking both
 * arguments, it returns a new MetadataQueryCondition on every call, so callers never share an
 * instance.
 */
package com.allevan.core.conditions;

import app.di.binding.BindingParams;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.di.resolver.BindingResolver;

public final class MetadataQueryConditionBinding implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj1) {
        BindingResolver scope = (BindingResolver) obj;
        BindingParams it = (BindingParams) obj1;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        int factory = MetadataQueryConditionFactory.INSTANCE;
        return new MetadataQueryCondition();
    }
}
