/*
 * Provider for LinksOverride bindings. From the resolving scope it gets a Context and a
 * LinksConfigurationHolder, each with the Unit qualifier and empty parameters. It unwraps both and
 * passes them, in that order, to LinksOverrideFactory. The incoming parameters are checked for
 * null but not forwarded.
 */
package app.links.di;

import util.DateParser;

import app.di.binding.BindingParams;

import app.di.resolver.BindingResolver;

import collect.Intrinsics;
import collect.Reflection;

import kotlin.Unit;

import functions.Function2;

import android.content.Context;

import java.util.Arrays;

public final class LinksOverrideProvider implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object it) {
        BindingResolver bindingScope = (BindingResolver)receiver;
        BindingParams bindingParams = (BindingParams)it;
        Intrinsics.checkNotNullParameter(bindingScope, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        return LinksOverrideFactory.instance.invoke(DateParser.unwrap(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))), DateParser.unwrap(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(LinksConfigurationHolder.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
