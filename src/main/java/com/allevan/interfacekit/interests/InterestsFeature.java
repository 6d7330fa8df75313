/*
 * Describes the interests picker as a navigable feature: it decodes JSON parameters into
 * InterestsData, turns them into an InterestsFragment and derives a redirection hash. The value
 * decodeParams returns is what createLayout and getRedirectionHash accept, since both cast their
 * argument to InterestsData. The layout is built without onboarding data, which is what separates
 * it from InterestsOnboardingPage, which builds the same fragment for an onboarding page.
 */
package com.allevan.interfacekit.interests;

import Tc.H_2;

import app.di.binding.BindingParams;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;

import app.di.locator.ServiceLocator;

import feature.FeatureBase;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import androidx.fragment.app.Fragment;

import logging.Logger2;

import conditions.ConditionParameter;

import app.interests.InterestsFragment;

import app.locale.LocaleManager;

import strings.StringConcat;

import app.util.DateParser;

public final class InterestsFeature extends FeatureBase {
    public static final class Companion {
    }

    public static final Companion Companion = new Companion();
    /**
     * Carries the same identifier string and number as InterestsOnboardingPage.key, but as a
     * FeatureKey; every instance reports this key.
     */
    public static final FeatureKey key = new FeatureKey("InterfaceKit.InterestsPicker", 1);
    public final FeatureKey featureKey;

    public InterestsFeature() {
        this.featureKey = InterestsFeature.key;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Fragment createLayout( Object params) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter(((InterestsData)params), "params");
        // The last argument is null here, whereas InterestsOnboardingPage passes its page id
        // wrapped in OnboardingPageLayoutData.
        return new InterestsFragment(new InterestsLayoutData(((InterestsData)params).getTitle(), ((InterestsData)params).getSubtitle(), ((InterestsData)params).getAnalytics(), null));
    }

    @Override
    public final RedirectionHash getRedirectionHash( Object params) {
        Intrinsics.checkNotNullParameter(((InterestsData)params), "params");
        // Built only from the feature key and the analytics screen name; the title and subtitle
        // play no part.
        return new RedirectionHash(this.featureKey, ((InterestsData)params).getAnalytics().getScreenName());
    }

    @Override
    public final Object decodeParams( JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        // The Json instance is resolved from the global service container on each call rather than
        // held by the feature.
        Json json = (Json)DateParser.unwrap(((LocaleManager)ServiceLocator.container()).resolve(H_2.a.b(Json.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0))));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(InterestsData.Companion.serializer(), params);
        }
        catch(SerializationException exception) {
            // Decoding failures are logged and then rethrown, so callers still see the
            // SerializationException; exceptions of other types pass through without being logged.
            Logger2.logError(((LocaleManager)ServiceLocator.container()).logger, StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null, new Object[0], 6);
            throw exception;
        }
        return (InterestsData)decoded;
    }
}
