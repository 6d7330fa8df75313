/*
 * Serves as a condition binding's factory. It checks that both arguments are non-null, then looks
 * up a ProjectUrlResolver and an IPLocationInitializer by Kotlin class with no qualifier and empty
 * parameters. It unwraps and casts each result and builds a restricted-area condition from the
 * two.
 */
package common;

import app.common.ProjectUrlResolver;
import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;
import app.util.DateParser;

import com.allevan.core.services.iplocation.IPLocationRestrictedAreaCondition;

import iplocationcore.IPLocationInitializer;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import collect.Reflection;
import collect.ReflectionFactory;

/**
 * Builds the restricted-area condition over the storage service, where the IP location is kept,
 * and the IP location service (kind 4, the one the IP location module builds).
 */
public final class ServiceDefinition implements Function2 {
    public final int kind;

    public ServiceDefinition(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
                BindingResolver bindCondition = (BindingResolver) obj;
                BindingParams it = (BindingParams) obj2;
                Intrinsics.checkNotNullParameter(bindCondition, "$this$bindCondition");
                Intrinsics.checkNotNullParameter(it, "it");
                Unit unit = Unit.INSTANCE;
                // The class objects come from the ReflectionFactory in collect.Reflection rather
                // than kotlin.jvm.internal.Reflection, and both lookups share that one factory.
                ReflectionFactory factory = Reflection.factory;
                ProjectUrlResolver registrationKey = (ProjectUrlResolver) DateParser.unwrap(bindCondition.resolve(factory.getOrCreateKotlinClass(ProjectUrlResolver.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                IPLocationInitializer ipLocationSource = (IPLocationInitializer) DateParser.unwrap(bindCondition.resolve(factory.getOrCreateKotlinClass(IPLocationInitializer.class), unit, new BindingParams(Arrays.copyOf(new Object[0], 0))));
                // A new condition is built on every call, with the URL resolver passed first and
                // the initializer second.
                return new IPLocationRestrictedAreaCondition(registrationKey, ipLocationSource);
    }
}
