/*
 * Builds a ThemeResources for a dependency scope. Invoked with a BindingScope and BindingParams,
 * it resolves four dependencies from that scope and hands them to the ThemeResources constructor
 * through ColorRepositoryFactory. ModuleRegistrar binds it as the PROVIDER for ThemeResources.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.ReflectionFactory;

import Tc.H_2;

import bindings.BindingParams;
import scopes.BindingScope;

import com.allevan.interfacekit.color.repository.ColorRepository;

import app.imageservice.ImageClient;

import localization.LocalizationService;

import util.DateParser;

import com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository;

import java.util.Arrays;

public final class BindingFactory implements Function2 {
    @Override
    public final Object invoke(final Object scopeArg, final Object paramsArg) {
        final BindingScope bindingScope = (BindingScope) scopeArg;
        final BindingParams bindingParams = (BindingParams) paramsArg;
        // Both arguments must be non-null; otherwise Kotlin's checks throw with the labels
        // "<this>" and "it" before anything is resolved.
        Intrinsics.checkNotNullParameter(bindingScope, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        final ColorRepositoryFactory colorRepositoryFactory = ColorRepositoryFactory.COLOR_REPOSITORY_FACTORY;
        // Each dependency is resolved by its KClass with the Unit qualifier and an empty
        // BindingParams, and the result is passed through DateParser.unwrap.
        final Object[] colorArgs = new Object[0];
        final Unit qualifier = Unit.INSTANCE;
        final ReflectionFactory reflection = H_2.a;
        final Object colorRepository = DateParser.unwrap(bindingScope.resolve(reflection.getOrCreateKotlinClass(ColorRepository.class), qualifier, new BindingParams(Arrays.copyOf(colorArgs, 0))));
        final Object[] textStyleArgs = new Object[0];
        final Object textStyleRepository = DateParser.unwrap(bindingScope.resolve(reflection.getOrCreateKotlinClass(TextStyleRepository.class), qualifier,
                new BindingParams(Arrays.copyOf(textStyleArgs, 0))));
        final Object[] localizationArgs = new Object[0];
        final Object localizationService = DateParser.unwrap(bindingScope.resolve(reflection.getOrCreateKotlinClass(LocalizationService.class), qualifier, new BindingParams(Arrays.copyOf(localizationArgs, 0))));
        final Object[] imageArgs = new Object[0];
        // ImageClient is resolved last, inside the call. Argument order matters:
        // ColorRepositoryFactory casts its four positional inputs to colour repository, text style
        // repository, localization service and image client, so swapping two would throw
        // ClassCastException.
        return colorRepositoryFactory.invoke(colorRepository, textStyleRepository, localizationService, DateParser.unwrap(bindingScope.resolve(reflection.getOrCreateKotlinClass(ImageClient.class), qualifier, new BindingParams(Arrays.copyOf(imageArgs, 0)))));
    }
}
