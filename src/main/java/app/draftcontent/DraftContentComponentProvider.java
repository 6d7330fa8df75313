/*
 * Provider function for the passcode condition. It resolves the DraftContentManager binding from
 * the resolver with empty parameters, unwraps the result through DateParser.unwrap and passes it
 * to FeatureFactory, which returns a new PasscodeEnabledCondition.
 */
package app.draftcontent;

import app.di.binding.BindingParams;

import kotlin.Unit;

import collect.Intrinsics;
import collect.Reflection;

import functions.Function2;

import parsing.DateParser;

import app.di.resolver.BindingResolver;

import java.util.Arrays;

public final class DraftContentComponentProvider implements Function2 {

    @Override
    public final Object invoke(Object receiver, Object argument) {
        BindingResolver resolver = (BindingResolver) receiver;
        BindingParams params = (BindingParams) argument;
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        // The params argument is only null-checked. The manager lookup builds its own empty
        // BindingParams.
        Intrinsics.checkNotNullParameter(params, "it");
        FeatureFactory factory = FeatureFactory.FACTORY;
        Object[] noArgs = new Object[0];
        Unit unit = Unit.INSTANCE;
        return factory.invoke(DateParser.unwrap(resolver.get(Reflection.factory.classOf(DraftContentManager.class), unit, new BindingParams(Arrays.copyOf(noArgs, 0)))));
    }
}
