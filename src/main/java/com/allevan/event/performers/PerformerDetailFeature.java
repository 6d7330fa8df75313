/*
 * Describes the performer detail screen as a feature. decodeParams turns a JSON element into
 * PerformerDetailData using a Json instance resolved from the service locator. createLayout maps
 * that data into PerformerDetailLayoutData and wraps it in a PerformerDetailLayout fragment, and
 * getRedirectionHash pairs the feature key with the performer id. createLayout and
 * getRedirectionHash both cast their argument to PerformerDetailData, so they expect the value
 * decodeParams returned.
 */
package com.allevan.event.performers;

import kotlin.Unit;

import Tc.H_2;
import Tc.m_2;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;

import app.di.locator.ServiceLocator;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import app.di.binding.BindingParams;

import feature.FeatureBase;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import androidx.fragment.app.Fragment;

import logging.Logger2;

import conditions.ConditionParameter;

import performerdetail.PerformerDetailLayout;

import strings.StringConcat;

import app.util.DateParser;

public final class PerformerDetailFeature extends FeatureBase {
    public static final PerformerDetailCompanion Companion = new PerformerDetailCompanion();
    /**
     * Shared key named Event.PerformerDetail with value 1. PerformersBindings also uses it as the
     * qualifier when registering this feature.
     */
    public static final FeatureKey DETAIL_FEATURE_KEY = new FeatureKey("Event.PerformerDetail", 1);
    public final FeatureKey featureKey = PerformerDetailFeature.DETAIL_FEATURE_KEY;

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        m_2.e(jsonElement, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        // The Json decoder is looked up on every call rather than cached. It is resolved by class
        // under the Unit tag with empty parameters and then unwrapped with DateParser.unwrap.
        LocaleSettings container = ServiceLocator.container();
        Object[] noArguments = new Object[0];
        Unit defaultTag = Unit.INSTANCE;
        kotlin.reflect.KClass jsonClass = H_2.a.b(kotlinx.serialization.json.Json.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(noArguments, 0));
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DateParser.unwrap(((LocaleManager) container).resolve(jsonClass, defaultTag, bindingParams));
        Object performerDetailData;
        try {
            performerDetailData = json.decodeFromJsonElement(PerformerDetailData.Companion.serializer(), jsonElement);
        } catch (kotlinx.serialization.SerializationException exception) {
            // On a serialization failure the error is logged with the exception message and then
            // rethrown, so callers still receive the original exception.
            Logger2.logError(((LocaleManager) ServiceLocator.container()).logger,
                    StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null,
                    new Object[0], 6);
            throw exception;
        }
        return (PerformerDetailData) performerDetailData;
    }

    @Override
    public final Fragment createLayout(Object params) throws NoSuchMethodException {
        PerformerDetailData performerDetailData = (PerformerDetailData) params;
        m_2.e(performerDetailData, "params");
        Object companion = PerformerDetailLayoutData.Companion;
        Boolean bool = performerDetailData.favoriteVisible;
        // A missing favoriteVisible flag counts as false: null gives false and TRUE gives true.
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        FeatureKey featureKey = DETAIL_FEATURE_KEY;
        // Built from the same key and performer id as getRedirectionHash, so the layout and the
        // navigation code get matching values for one performer.
        RedirectionHash redirectionHash = new RedirectionHash(featureKey, performerDetailData.performerId);
        // The decoded fields are copied across unchanged, except the favorite flag and the added
        // redirection hash.
        PerformerDetailLayoutData performerDetailLayoutData = new PerformerDetailLayoutData(performerDetailData.performerId, performerDetailData.title, performerDetailData.myScheduleEditingInfo, performerDetailData.tags, performerDetailData.description, performerDetailData.favoritesEditing, booleanValue, performerDetailData.screenNameAnalytics, redirectionHash);
        return new PerformerDetailLayout(performerDetailLayoutData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        PerformerDetailData performerDetailData = (PerformerDetailData) params;
        m_2.e(performerDetailData, "params");
        return new RedirectionHash(DETAIL_FEATURE_KEY, performerDetailData.performerId);
    }

    /**
     * Empty holder type, read by PerformersBindings only through Companion.getClass().
     */
    public static final class PerformerDetailCompanion {
    }
}
