/*
 * Adapts the ConditionParserImpl constructor to a one-argument function. invoke casts its argument
 * to DeviceInfo and rejects null, then returns a new ConditionParserImpl typed only as Object.
 */
package com.allevan.core.conditions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.conditions.parser.ConditionParserImpl;
import app.device.DeviceInfo;

public final class BuildConfigResolverFactory extends FunctionReferenceImpl implements Function1 {
    public static final BuildConfigResolverFactory INSTANCE = new BuildConfigResolverFactory(1, ConditionParserImpl.class, "<init>", "<init>(Lcom/allevan/toolkit/versionprovider/BuildConfigProvider;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        DeviceInfo p0 = (DeviceInfo) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // A non-DeviceInfo argument fails at the cast above with a ClassCastException before this
        // constructor runs.
        return new ConditionParserImpl(p0);
    }

    public BuildConfigResolverFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
