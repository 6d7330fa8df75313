package com.allevan.core.conditions;

import bindings.BindingParams;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import scope.BindingScope;

/**
 * Provider for the metadata query JsonCondition. It builds a new MetadataQueryCondition per call
 * and needs nothing from the scope.
 */
public final class MetadataQueryConditionBinding implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj1) {
        BindingScope scope = (BindingScope) obj;
        BindingParams it = (BindingParams) obj1;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        int factory = MetadataQueryConditionFactory.INSTANCE;
        return new MetadataQueryCondition();
    }
}
