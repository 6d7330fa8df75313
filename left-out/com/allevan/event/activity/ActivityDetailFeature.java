package com.allevan.event.activity;

import app.activitydetail.ActivityDetailFragment;
import bindings.BindingParams;
import container.Container;
import container.DefaultContainer;
import core.CoreServices;
import decoding.DecodingException;
import feature.FeatureBase;
import format.JsonFormat;
import json.JsonDecoding;
import lang.UnitValue;
import layout.Layout2;
import logging.LogUtils;
import reflection.ClassReference;
import results.Results;
import runtime.ReflectionSupport;
import text.StringConcat;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;

import java.util.Arrays;
import java.util.Optional;

import kotlinx.serialization.json.JsonElement;

public final class ActivityDetailFeature extends FeatureBase {
    
    public static final Companion Companion = new Companion();
    
    /**
     * Registry key for the detail screen, registered in ActivityModule alongside the list
     * feature's key.
     */
    public static final FeatureKey ACTIVITY_DETAIL_KEY = new FeatureKey("Event.ActivityDetail", 1);
    
    public final FeatureKey featureKey = ACTIVITY_DETAIL_KEY;
    
    @Override
    public final FeatureKey getFeatureKey() {
        return featureKey;
    }
    
    
    /**
     * Follows the same decoding path as ActivitiesListFeature but decodes into ActivityDetailData.
     * A DecodingException is logged and rethrown, not swallowed.
     */
    @Override
    public final Object parseParams(JsonElement jsonElement) {
        // Decode with the shared JsonFormat instance, logging decoding failures
        JsonDecoding.Companion decoding = JsonDecoding.Companion;
        Container container = CoreServices.getContainer();
        Object[] args = new Object[0];
        UnitValue tag = UnitValue.INSTANCE;
        ClassReference jsonClass = ReflectionSupport.factory.classReference(JsonFormat.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(args, 0));
        JsonFormat json = (JsonFormat) Results.unwrap(((DefaultContainer) container).resolve(jsonClass, tag, bindingParams));
        Object decoded;
        try {
            decoded = json.decodeFromElement(ActivityDetailData.Companion.serializer(), jsonElement);
        } catch (DecodingException e) {
            LogUtils.logError(((DefaultContainer) CoreServices.getContainer()).logger,
                    StringConcat.concat("JsonElement decoding of ", decoding.getClass(), " went wrong: ", e.getMessage()), null,
                    new Object[0], 6);
            throw e;
        }
        return decoded;
    }
    
    @Override
    public final Layout2 createLayout(Object params) throws NoSuchMethodException {
        
        // Params must be the ActivityDetailData returned by parseParams; anything else fails here
        // with ClassCastException.
        ActivityDetailData activityDetailData = (ActivityDetailData) params;
        
        // A null enabled flag becomes false. The redirection hash is keyed by the activity id as
        // text and must match the one built in getRedirectionHash.
        ActivityDetailLayoutData activityDetailLayoutData2 = new ActivityDetailLayoutData(
            activityDetailData.activityId,
            activityDetailData.myScheduleEditingInfo,
            activityDetailData.title,
            activityDetailData.favoritesEditing,
            activityDetailData.tags,
            activityDetailData.price,
            Optional.ofNullable(activityDetailData.enabled).orElse(false),
            activityDetailData.screenNameAnalytics,
            new RedirectionHash(ACTIVITY_DETAIL_KEY, String.valueOf(activityDetailData.activityId))
        );
        
        ActivityDetailFragment activityDetailFragment = new ActivityDetailFragment(activityDetailLayoutData2);
        return activityDetailFragment;
    }
    
    /**
     * Must stay equal to the hash that createLayout builds for the same params.
     */
    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        return new RedirectionHash(ACTIVITY_DETAIL_KEY, String.valueOf(((ActivityDetailData) params).activityId));
    }
    
    public static final class Companion {
    }
}
