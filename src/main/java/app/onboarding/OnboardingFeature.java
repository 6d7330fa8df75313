/*
 * Onboarding feature registered under the key "InterfaceKit.Onboarding". decodeParams turns raw
 * JSON into OnboardingFeatureData, createLayout turns that data into a Fragment through an
 * OnboardingRecipe, and getRedirectionHash identifies the data by key and identifier. createLayout
 * and getRedirectionHash cast their Object argument to OnboardingFeatureData, so they expect the
 * value decodeParams returned. The Json decoder comes from the global ServiceLocator container,
 * while the recipe comes from the BindingResolver passed to the constructor.
 */
package app.onboarding;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import N.u0_2;

import Tc.H_2;
import Tc.m_2;

import app.di.resolver.BindingResolver;
import feature.FeatureBase;
import app.feature.FeatureException;
import app.log.Logger2;
import app.onboarding4.OnboardingRecipe;
import conditions.ConditionParameter;
import app.viewmodel.ViewModelHolder;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.onboarding.OnboardingContext;
import com.allevan.interfacekit.onboarding.initializers.OnboardingFeatureData;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.SerializationException;

public final class OnboardingFeature extends FeatureBase {
    public static final OnboardingCompanion Companion = new OnboardingCompanion();
    public static final FeatureKey ONBOARDING_KEY = new FeatureKey("InterfaceKit.Onboarding", 1);
    public final BindingResolver resolver;
    /**
     * The instance field mirrors the shared static key, so every instance reports the same key.
     */
    public final FeatureKey featureKey = ONBOARDING_KEY;

    public OnboardingFeature(BindingResolver bindingScope) {
        super();
        this.resolver = bindingScope;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        m_2.e(jsonElement, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        app.di.container.DefaultContainer container = app.di.locator.ServiceLocator.getContainer();
        // The Json instance is looked up in the container on every call rather than kept in a
        // field.
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) app.util.DateParser.unwrap(((app.di.container.DefaultContainer) container).resolve(H_2.a.b(kotlinx.serialization.json.Json.class), Unit.INSTANCE, new app.di.binding.BindingParams(new Object[0])));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(OnboardingFeatureData.Companion.serializer(), jsonElement);
        } catch (SerializationException e) {
            // Decode failures are logged and then rethrown unchanged, so callers still receive the
            // original SerializationException.
            Logger2.logError(((app.di.container.DefaultContainer) app.di.locator.ServiceLocator.getContainer()).logger, u0_2.b("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        return (OnboardingFeatureData) decoded;
    }

    @Override
    public final Fragment createLayout(Object obj) throws ViewModelHolder.Loader.LoadException, FeatureException.LayoutUnavailable {
        OnboardingFeatureData onboardingFeatureData = (OnboardingFeatureData) obj;
        m_2.e(onboardingFeatureData, "params");
        // This RedirectionHash is built exactly as getRedirectionHash builds it, so the layout and
        // the hash for one data value agree.
        OnboardingContext onboardingContext = new OnboardingContext(new RedirectionHash(ONBOARDING_KEY, onboardingFeatureData.identifier), onboardingFeatureData.configuration, null, false);
        // The onboarding context is supplied as a binding parameter, so the recipe is resolved for
        // this specific context.
        OnboardingRecipe onboardingRecipe = (OnboardingRecipe) app.util.DateParser.unwrap(this.resolver.resolve(H_2.a.b(OnboardingRecipe.class), Unit.INSTANCE, new app.di.binding.BindingParams(new Object[]{onboardingContext})));
        // A null recipe and a null fragment from fetchConfiguration both end in LayoutUnavailable
        // carrying the data.
        if (onboardingRecipe != null) {
            Fragment fetchConfiguration = onboardingRecipe.fetchConfiguration();
            if (fetchConfiguration != null) {
                return fetchConfiguration;
            }
        }
        throw new FeatureException.LayoutUnavailable(onboardingFeatureData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object obj) {
        OnboardingFeatureData onboardingFeatureData = (OnboardingFeatureData) obj;
        m_2.e(onboardingFeatureData, "params");
        return new RedirectionHash(ONBOARDING_KEY, onboardingFeatureData.identifier);
    }

    /**
     * Empty holder type, referenced through the static Companion field.
     */
    public static final class OnboardingCompanion {
    }
}
