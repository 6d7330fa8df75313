/*
 * Provider for LinksServiceContract bindings. It resolves the four LinksService constructor
 * arguments from the scope, unwraps each with DateParser.unwrap and passes them to
 * LinksServiceFactory. The holder it resolves comes from a singleton binding, so services built in
 * the same scope share it.
 */
package app.links.di;

import util.DateParser;

import app.di.binding.BindingParams;

import app.di.resolver.BindingResolver;

import localization.LocalizationService2;

import kotlinx.serialization.json.Json;

import collect.Intrinsics;
import collect.Reflection;

import kotlin.Unit;

import functions.Function2;

import android.content.Context;

import java.util.Arrays;

public final class LinksServiceProvider implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object it) {
        // receiver must be a BindingResolver and it must be a BindingParams; another type fails
        // with ClassCastException, and null fails the checks below.
        BindingResolver bindingScope = (BindingResolver)receiver;
        BindingParams bindingParams = (BindingParams)it;
        Intrinsics.checkNotNullParameter(bindingScope, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        // Resolution follows the factory's parameter order: holder, LocalizationService2, Json,
        // Context. Each uses the Unit qualifier and empty params, and the incoming params are not
        // forwarded.
        return LinksServiceFactory.instance.invoke(DateParser.unwrap(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(LinksConfigurationHolder.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))), DateParser.unwrap(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(LocalizationService2.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))), DateParser.unwrap(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))), DateParser.unwrap(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
