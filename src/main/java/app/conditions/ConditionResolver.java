/*
 * Builds a JsonCondition for a key by asking the service locator's container to resolve a
 * JsonCondition binding under that key with empty binding params, and passes the result through
 * DateParser.unwrap. When the resolved condition is a MetadataQueryCondition, the given metadata
 * flow becomes its valueState. Any failure inside the resolution, including a failed cast, is
 * logged through the container's logger and yields null instead of propagating.
 */
package app.conditions;

import app.log.Logger2;

import collect.Intrinsics;
import collect.Reflection;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.conditions.MetadataQueryCondition;

import app.di.container.DefaultContainer;
import app.di.container.DefaultContainer;

import parsing.DateParser;

import kotlin.reflect.KClass;

import app.di.binding.BindingParams;

import java.util.Arrays;

import geofence.GeofenceLogger;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.di.locator.ServiceLocator;

public final class ConditionResolver implements app.conditions.ConditionFactory {
    @Override
    public final JsonCondition createCondition(ConditionInfo.Key key, MutableStateFlow metadata) {
        JsonCondition conditionOrNull = null;
        // These null checks run before the try block, so a null key or metadata throws instead of
        // returning null.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        try {
            DefaultContainer injector = ServiceLocator.container();
            Object[] args = new Object[0];
            KClass conditionClass = Reflection.factory.getKotlinClass(JsonCondition.class);
            BindingParams params = new BindingParams(Arrays.copyOf(args, 0));
            JsonCondition condition = (JsonCondition) DateParser.unwrap(
                    ((DefaultContainer) injector).resolve(conditionClass, key, params));
            MetadataQueryCondition metadataCondition;
            // Other condition types are returned unchanged and never see the metadata flow.
            if (condition instanceof MetadataQueryCondition) {
                metadataCondition = (MetadataQueryCondition) condition;
            } else {
                metadataCondition = null;
            }
            if (metadataCondition != null) {
                metadataCondition.valueState = metadata;
            }
            conditionOrNull = condition;
        } catch (Throwable t) {
            // The container is fetched again here because the failure may have happened before or
            // during the first lookup.
            GeofenceLogger logSink = ((DefaultContainer) ServiceLocator.container()).logger;
            String message = t.getMessage();
            Logger2.logError(logSink, "Condition was not resolved for " + key + ": " + message, null, new Object[0], 6);
        }
        return conditionOrNull;
    }
}
