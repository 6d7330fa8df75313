package app.conditions;

import extensions.Logger2;

import collect.Intrinsics;
import collect.Reflection;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.conditions.MetadataQueryCondition;

import container.DefaultInjector;
import container.Injector;

import parsing.DateParser;

import reflect.KClass;

import params.BindingParams;

import java.util.Arrays;

import sinks.LogSink;

import flow.SourceFlow;

import services.CoreServices;

public final class ConditionResolver implements app.conditions.ConditionFactory {
    @Override
    public final JsonCondition createCondition(ConditionInfo.Key key, SourceFlow metadata) {
        JsonCondition conditionOrNull = null;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        try {
            Injector injector = CoreServices.getInjector();
            // The binding gets no parameters.
            Object[] args = new Object[0];
            KClass conditionClass = Reflection.factory.getKotlinClass(JsonCondition.class);
            BindingParams params = new BindingParams(Arrays.copyOf(args, 0));
            JsonCondition condition = (JsonCondition) DateParser.unwrap(
                    ((DefaultInjector) injector).resolve(conditionClass, key, params));
            MetadataQueryCondition metadataCondition;
            if (condition instanceof MetadataQueryCondition) {
                metadataCondition = (MetadataQueryCondition) condition;
            } else {
                metadataCondition = null;
            }
            // Only metadata query conditions receive the metadata flow. Other condition types
            // ignore it.
            if (metadataCondition != null) {
                metadataCondition.valueState = metadata;
            }
            conditionOrNull = condition;
        } catch (Throwable t) {
            LogSink logSink = ((DefaultInjector) CoreServices.getInjector()).logSink;
            String message = t.getMessage();
            Logger2.log(logSink, "Condition was not resolved for " + key + ": " + message, null, new Object[0], 6);
        }
        return conditionOrNull;
    }
}
