/*
 * Serves the feature registered under DEFAULT_FEATURE_KEY. It decodes its JSON params into
 * DrareNoData with the Json instance held by the service locator. createLayout registers the
 * decoded provider info with the ticketing provider registry and then builds a DrareNoLayout from
 * the provider, feature link, analytics and a redirection hash. getRedirectionHash builds the same
 * hash from the same params without registering anything.
 */
package app.ticketing;

import app.log.Logger2;

import geofence.GeofenceLogger;

import parsing.DateParser;
import conditions.ConditionParameter;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import text.Strings;

import ticketingproviders.TicketingProviderRegistry;

import kotlin.reflect.KClass;

import app.locale.LocaleManager;
import app.locale.LocaleSettings;

import collect.Intrinsics;
import collect.Reflection;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.ticketing.providers.ProviderInfo;
import com.allevan.ticketing.drareno.DrareNoData;
import com.allevan.ticketing.drareno.DrareNoLayoutData;

import app.di.binding.BindingParams;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import feature.FeatureBase;

import app.di.locator.ServiceLocator;

import drareno.DrareNoLayout;

import kotlinx.serialization.SerializationException;

/**
 * Feature that decodes DrareNoData params and builds the scan screen for the ticketing
 * provider named in them.
 */
public final class DrareNoFeature extends FeatureBase {
    public static final Companion Companion = new Companion();
    /**
     * createLayout and getRedirectionHash use this constant directly rather than the featureKey
     * field; the constructor makes both hold the same key.
     */
    public static final FeatureKey DEFAULT_FEATURE_KEY = new FeatureKey("Ticketing.DrareNo", 1);

    public final TicketingProviderRegistry ticketingProvider;
    public final FeatureKey featureKey;

    public DrareNoFeature(TicketingProviderRegistry ticketingProvider) {
        this.ticketingProvider = ticketingProvider;
        this.featureKey = DEFAULT_FEATURE_KEY;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        // Null params are rejected before any lookup or decoding.
        Intrinsics.checkNotNullParameter(params, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        LocaleSettings localeSettings = ServiceLocator.container();
        Object[] args = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass jsonClass = Reflection.factory.getOrCreateKotlinClass(Json.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(args, 0));
        // The Json instance is looked up from the container on every decode, with Unit and empty
        // binding params.
        Json json = (Json) DateParser.unwrap(((LocaleManager) localeSettings).get(jsonClass, unit, bindingParams));
        Object decoded;
        try {
            // Only a SerializationException is caught below; any other exception propagates
            // without being logged.
            decoded = json.decodeFromJsonElement(DrareNoData.Companion.serializer(), params);
        } catch (SerializationException exception) {
            // The failure is logged with the exception's message and then rethrown unchanged, so
            // callers still see the original exception.
            Logger2.logError(((LocaleManager) ServiceLocator.container()).logger,
                    Strings.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null,
                    new Object[0], 6);
            throw exception;
        }
        return (DrareNoData) decoded;
    }

    @Override
    public final Fragment createLayout(Object obj) throws NoSuchMethodException {
        DrareNoData drareNoData = (DrareNoData) obj;
        Intrinsics.checkNotNullParameter(drareNoData, "params");
        TicketingProviderRegistry ticketingProviderRegistry = this.ticketingProvider;
        ProviderInfo providerInfo = drareNoData.provider;
        // Registration happens each time a layout is created, and before the layout is built.
        ticketingProviderRegistry.register(providerInfo);
        Object layoutId = DrareNoLayout.LAYOUT_ID;
        // Built from the same key constant and provider key name as getRedirectionHash, so both
        // give equal hashes for the same params.
        RedirectionHash redirectionHash = new RedirectionHash(DEFAULT_FEATURE_KEY, providerInfo.key.getName());
        return new DrareNoLayout(new DrareNoLayoutData(providerInfo, drareNoData.featureLink, drareNoData.analytics, redirectionHash));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object obj) {
        DrareNoData drareNoData = (DrareNoData) obj;
        Intrinsics.checkNotNullParameter(drareNoData, "params");
        return new RedirectionHash(DEFAULT_FEATURE_KEY, drareNoData.provider.key.getName());
    }

    public static final class Companion {
    }
}
