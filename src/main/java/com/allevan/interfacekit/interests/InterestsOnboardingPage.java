/*
 * Supplies the interests picker as an onboarding page: parseParams decodes JSON into
 * InterestsData, and createLayout turns that data plus a page id into an InterestsFragment. It
 * mirrors InterestsFeature but passes the page id through OnboardingPageLayoutData, and its key
 * carries the same identifier under the onboarding key type. The params given to createLayout must
 * be the InterestsData that parseParams returns, because createLayout casts them to that type.
 */
package com.allevan.interfacekit.interests;

import Tc.H_2;

import app.di.binding.BindingParams;

import com.allevan.interfacekit.onboarding.pages.OnboardingPageKey;
import com.allevan.interfacekit.onboarding.pages.ui.OnboardingPageLayoutData;

import app.di.locator.ServiceLocator;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import logging.Logger2;

import app.pageid.PageIdProvider;

import app.onboarding.BaseLayoutProvider;

import conditions.ConditionParameter;

import app.interests.InterestsFragment;

import app.locale.LocaleManager;

import strings.StringConcat;

import app.util.DateParser;

public final class InterestsOnboardingPage extends BaseLayoutProvider {
    public static final class Companion {
    }

    public static final Companion Companion = new Companion();
    public static final OnboardingPageKey key = new OnboardingPageKey("InterfaceKit.InterestsPicker", 1);

    @Override
    public final PageIdProvider createLayout( ConditionParameter params, String pageId) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter(((InterestsData)params), "params");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        // The page id is wrapped with a null second field and passed to the fragment as its
        // onboarding data.
        return new InterestsFragment(new InterestsLayoutData(((InterestsData)params).getTitle(), ((InterestsData)params).getSubtitle(), ((InterestsData)params).getAnalytics(), new OnboardingPageLayoutData(pageId, null)));
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final ConditionParameter parseParams( JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        // Json comes from the global service container, resolved under the Unit.INSTANCE qualifier
        // with empty params on every parse.
        Json json = (Json)DateParser.unwrap(((LocaleManager)ServiceLocator.container()).resolve(H_2.a.b(Json.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0))));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(InterestsData.Companion.serializer(), params);
        }
        catch(SerializationException exception) {
            // The error is logged and the same exception is rethrown, so malformed params still
            // fail the parse.
            Logger2.logError(((LocaleManager)ServiceLocator.container()).logger, StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null, new Object[0], 6);
            throw exception;
        }
        return (InterestsData)decoded;
    }
}
