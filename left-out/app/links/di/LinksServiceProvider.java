package app.links.di;

import util.DateParser;

import binding.BindingParams;

import scope.BindingScope;

import localization.LocalizationService;

import json.Json;

import collect.Intrinsics;
import collect.Reflection;

import lang.Unit;

import functions.Function2;

import android.content.Context;

import java.util.Arrays;

/**
 * Builds a LinksService from four dependencies resolved out of the scope.
 */
public final class LinksServiceProvider implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object it) {
        BindingScope bindingScope = (BindingScope)receiver;
        BindingParams bindingParams = (BindingParams)it;
        Intrinsics.checkNotNullParameter(bindingScope, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        // Resolution follows the factory's parameter order: holder, LocalizationService, Json,
        // Context. Each uses the Unit qualifier and empty params, and the incoming params are not
        // forwarded.
        return LinksServiceFactory.instance.invoke(DateParser.getOrThrow(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(LinksConfigurationHolder.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))), DateParser.getOrThrow(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(LocalizationService.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))), DateParser.getOrThrow(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))), DateParser.getOrThrow(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))));
    }
}
