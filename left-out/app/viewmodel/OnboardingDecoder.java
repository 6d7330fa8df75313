/*
 * Implements a one-argument function whose behaviour is set by kind. Kind 0 decodes a string into
 * an OnboardingContext with a b_2 fetched from the core service container, and logs and rethrows a
 * g_2 failure. Any other kind null-checks its CacheKey argument and returns a new empty map.
 */
package app.viewmodel;

import logging.Logger2;
import kotlin.Unit;
import cache.CacheKey;
import app.data.StringFormat;
import functions.Function1;
import collect.Intrinsics;
import collect.Reflection;
import reflect.KClass;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import com.allevan.interfacekit.onboarding.OnboardingContext;
import parsing.DateParser;
import conditions.ConditionParameter;
import Ee.b_2;
import binding.BindingParams;
import ze.g_2;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import app.core.CoreServices;

/**
 * Function whose body is selected by {@code kind}.
 */
public final class OnboardingDecoder implements Function1 {
    /**
     * Chooses the branch in invoke; only 0 has its own case, so every other value, negatives
     * included, falls to the map-creating default.
     */
    public final int kind;

    public OnboardingDecoder(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                ConditionParameter.Companion companion = ConditionParameter.Companion;
                LocaleSettings localeSettings = CoreServices.getLocaleSettings();
                Object[] resolveArgs = new Object[0];
                Unit resolveOptions = Unit.INSTANCE;
                KClass dependentType = Reflection.factory.getOrCreateKotlinClass(b_2.class);
                BindingParams bindingParams = new BindingParams(Arrays.copyOf(resolveArgs, resolveArgs.length));
                // The b_2 is looked up again on every call rather than stored in this object.
                b_2 json = (b_2) DateParser.resolve(((LocaleManager) localeSettings).get(dependentType, resolveOptions, bindingParams));
                try {
                    return json.b((String) obj, OnboardingContext.Companion.serializer());
                } catch (g_2 e) {
                    // The log text joins the class of ConditionParameter.Companion with the
                    // exception message, and the rethrow lets callers still see the failure.
                    Logger2.log(((LocaleManager) CoreServices.getLocaleSettings()).preferences, StringFormat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                    throw e;
                }
            default:
                Intrinsics.checkNotNullParameter((CacheKey) obj, "it");
                return new ConcurrentHashMap();
        }
    }
}
