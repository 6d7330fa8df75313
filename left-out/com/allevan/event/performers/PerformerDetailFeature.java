package com.allevan.event.performers;

import Fc.D_2;

import Tc.H_2;
import Tc.m_2;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;

import core.CoreServices;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import diregistry.BindingParams;

import feature.FeatureBase;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import layout.Layout2;

import logging.Logger2;

import parameters.ConditionParameter;

import performerdetail.PerformerDetailLayout;

import app.data.StringFormat;

import util.DateParser;

/**
 * Feature showing one performer, decoded from JSON params into PerformerDetailData.
 */
public final class PerformerDetailFeature extends FeatureBase {
    public static final PerformerDetailCompanion Companion = new PerformerDetailCompanion();
    /**
     * One key serves getFeatureKey, registration in PerformersBindings and both redirection
     * hashes; changing it changes them all.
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
        LocaleSettings container = CoreServices.container();
        Object[] noArguments = new Object[0];
        D_2 defaultTag = D_2.a;
        ad.c_2 jsonClass = H_2.a.b(Ee.b_2.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(noArguments, 0));
        Ee.b_2 json = (Ee.b_2) DateParser.requireValue(((LocaleManager) container).resolve(jsonClass, defaultTag, bindingParams));
        Object performerDetailData;
        try {
            performerDetailData = json.d(PerformerDetailData.Companion.serializer(), jsonElement);
        } catch (ze.g_2 exception) {
            // Logs, then rethrows the same exception rather than returning a fallback.
            Logger2.log(((LocaleManager) CoreServices.container()).preferences,
                    StringFormat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null,
                    new Object[0], 6);
            throw exception;
        }
        return (PerformerDetailData) performerDetailData;
    }

    @Override
    public final Layout2 createLayout(Object params) throws NoSuchMethodException {
        PerformerDetailData performerDetailData = (PerformerDetailData) params;
        m_2.e(performerDetailData, "params");
        Object companion = PerformerDetailLayoutData.Companion;
        Boolean bool = performerDetailData.favoriteVisible;
        // A missing favoriteVisible counts as false.
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        FeatureKey featureKey = DETAIL_FEATURE_KEY;
        // Built the same way createRedirectionHash builds it, so the layout and navigation agree
        // on the hash.
        RedirectionHash redirectionHash = new RedirectionHash(featureKey, performerDetailData.performerId);
        PerformerDetailLayoutData performerDetailLayoutData = new PerformerDetailLayoutData(performerDetailData.performerId, performerDetailData.title, performerDetailData.myScheduleEditingInfo, performerDetailData.tags, performerDetailData.description, performerDetailData.favoritesEditing, booleanValue, performerDetailData.screenNameAnalytics, redirectionHash);
        return new PerformerDetailLayout(performerDetailLayoutData);
    }

    @Override
    public final RedirectionHash createRedirectionHash(Object params) {
        PerformerDetailData performerDetailData = (PerformerDetailData) params;
        m_2.e(performerDetailData, "params");
        // Depends only on performerId, so two params with the same id get hashes with the same key
        // and id.
        return new RedirectionHash(DETAIL_FEATURE_KEY, performerDetailData.performerId);
    }

    public static final class PerformerDetailCompanion {
    }
}
