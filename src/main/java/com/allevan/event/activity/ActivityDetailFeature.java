/*
 * Decodes a JSON element into ActivityDetailData and builds an ActivityDetailFragment from it,
 * plus the redirection hash for the detail screen. createLayout and getRedirectionHash both expect
 * the decoded object and build the hash from ACTIVITY_DETAIL_KEY and the activity id as text, so
 * they agree for the same params.
 */
package com.allevan.event.activity;

import app.activitydetail.ActivityDetailFragment;
import app.di.binding.BindingParams;
import app.di.container.DefaultContainer;
import app.di.container.DefaultContainer;
import app.di.locator.ServiceLocator;
import kotlinx.serialization.SerializationException;
import feature.FeatureBase;
import kotlinx.serialization.json.Json;
import conditions.ConditionParameter;
import kotlin.Unit;
import androidx.fragment.app.Fragment;
import app.log.Logger2;
import kotlin.reflect.KClass;
import app.util.DateParser;
import kotlin.jvm.internal.Reflection;
import N.u0_2;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;

import java.util.Arrays;
import java.util.Optional;

import kotlinx.serialization.json.JsonElement;

public final class ActivityDetailFeature extends FeatureBase {
    
    public static final Companion Companion = new Companion();
    
    public static final FeatureKey ACTIVITY_DETAIL_KEY = new FeatureKey("Event.ActivityDetail", 1);
    
    public final FeatureKey featureKey = ACTIVITY_DETAIL_KEY;
    
    @Override
    public final FeatureKey getFeatureKey() {
        return featureKey;
    }
    
    
    /**
     * Follows the same decoding path as ActivitiesListFeature but decodes into ActivityDetailData.
     * A SerializationException is logged and rethrown, not swallowed.
     */
    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        // Decode with the shared Json instance, logging decoding failures
        ConditionParameter.Companion decoding = ConditionParameter.Companion;
        DefaultContainer container = ServiceLocator.getContainer();
        Object[] args = new Object[0];
        Unit tag = Unit.INSTANCE;
        // The Json KClass comes from Kotlin's Reflection here, while the Json instance itself is
        // still resolved from the service locator's container on every call.
        KClass jsonClass = Reflection.getOrCreateKotlinClass(Json.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(args, 0));
        Json json = (Json) DateParser.unwrap(((DefaultContainer) container).resolve(jsonClass, tag, bindingParams));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(ActivityDetailData.Companion.serializer(), jsonElement);
        } catch (SerializationException e) {
            // Exception types other than SerializationException are not caught and reach the
            // caller without a log entry.
            Logger2.logError(((DefaultContainer) ServiceLocator.getContainer()).logger,
                    u0_2.b("JsonElement decoding of ", decoding.getClass(), " went wrong: ", e.getMessage()), null,
                    new Object[0], 6);
            throw e;
        }
        return decoded;
    }
    
    @Override
    public final Fragment createLayout(Object params) throws NoSuchMethodException {
        
        // Params must be the ActivityDetailData returned by decodeParams; anything else fails here
        // with ClassCastException.
        ActivityDetailData activityDetailData = (ActivityDetailData) params;
        
        // A null enabled becomes false and a present value passes as is; String.valueOf gives the
        // hash text, so an id of 42 becomes "42" and a null id would become "null".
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
     * Matches the hash createLayout stores, since both use the same key and String.valueOf of the
     * id.
     */
    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        return new RedirectionHash(ACTIVITY_DETAIL_KEY, String.valueOf(((ActivityDetailData) params).activityId));
    }
    
    public static final class Companion {
    }
}
