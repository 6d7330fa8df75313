/*
 * Provides an InterestsRecipe by resolving the shared InterestsConfigurationHolder from the scope
 * and handing it to InterestsConfigurationFactory.
 */
package com.allevan.interfacekit.interests;

import Tc.H_2;

import app.di.binding.BindingParams;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.allevan.interfacekit.interests.recipe.InterestsConfigurationHolder;

import app.di.resolver.BindingResolver;

import util.DateParser;

public final class ConfigurationBinding implements Function2 {
    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke( Object first, Object second) {
        BindingResolver scope = (BindingResolver)first;
        BindingParams it = (BindingParams)second;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        return InterestsConfigurationFactory.instance.invoke(DateParser.unwrap(scope.resolve(H_2.a.b(InterestsConfigurationHolder.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
