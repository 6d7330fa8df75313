/*
 * Defines the tab bar navigation feature, which has a fixed feature key, decodes its parameters
 * from JSON into TabBarData and turns that data into a TabBarFragment. The value returned by
 * decodeParams is the TabBarData that createLayout and getRedirectionHash expect, because both
 * cast their Object argument to it. Both of those methods build their RedirectionHash from the
 * same static key.
 */
package app.tabbar;

import app.tabbar2.TabBarFragment;

import app.di.binding.BindingParams;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.tabBar.TabBarData;
import com.allevan.interfacekit.tabBar.TabBarLayoutData;

import app.di.container.DefaultContainer;

import app.di.locator.ServiceLocator;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import androidx.fragment.app.Fragment;

import app.log.Logger2;

import feature.FeatureBase;

import conditions.ConditionParameter;

import strings.StringConcat;

import util.DateParser;

public final class TabBarFeature extends FeatureBase {
    public static final Companion Companion = new Companion();
    /**
     * Key with version 1, shared by the module's registration and every redirection hash built in
     * this class.
     */
    public static final FeatureKey featureKey = new FeatureKey("InterfaceKit.TabBar", 1);
    public final FeatureKey key = featureKey;

    @Override
    public final RedirectionHash getRedirectionHash(Object value) {
        // The cast makes an argument that is not TabBarData fail with ClassCastException before
        // the null check. The data's contents do not feed into the hash, so every parameter value
        // maps to the same key.
        Intrinsics.checkNotNullParameter((TabBarData) value, "params");
        return new RedirectionHash(featureKey, null);
    }

    // Decodes the feature parameters with the shared Json instance, logging decoding failures
    @Override
    public final Object decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        // The Json instance is looked up from the service locator's container on every call, with
        // empty binding parameters.
        DefaultContainer container = ServiceLocator.getContainer();
        Object[] args = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass jsonClass = Reflection.getOrCreateKotlinClass(Json.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(args, 0));
        Json json = (Json) DateParser.unwrap(((DefaultContainer) container).get(jsonClass, unit, bindingParams));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(TabBarData.Companion.serializer(), params);
        } catch (SerializationException exception) {
            // Logs the failure through the container's logger and then rethrows, so callers still
            // receive the SerializationException.
            Logger2.logError(((DefaultContainer) ServiceLocator.getContainer()).logger,
                    StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null,
                    new Object[0], 6);
            throw exception;
        }
        return (TabBarData) decoded;
    }

    @Override
    public final Fragment createLayout(Object value) throws NoSuchMethodException {
        TabBarData tabBarData = (TabBarData) value;
        Intrinsics.checkNotNullParameter(tabBarData, "params");
        Object layoutCompanion = TabBarLayoutData.Companion;
        FeatureKey currentKey = featureKey;
        // Only selectedTab, showTitles and items are copied into the layout data. The attached
        // hash uses the same feature key as getRedirectionHash.
        return new TabBarFragment(new TabBarLayoutData(tabBarData.selectedTab, tabBarData.showTitles, tabBarData.items, new RedirectionHash(currentKey, null)));
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.key;
    }

    public static final class Companion {}
}
