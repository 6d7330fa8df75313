/*
 * Turns a JSON parameter element into EditorialPageData and builds an editorial page fragment from
 * it. The page's file name is resolved to a Uri through the injected EditorialPageSource, and the
 * fragment gets that Uri, the data's analytics and a redirection hash. createLayout and
 * getRedirectionHash both cast their argument to EditorialPageData, so they expect the object that
 * decodeParams returns.
 */
package app.editorial;

import android.net.Uri;

import app.di.binding.BindingParams;

import com.allevan.core.metrics.ScreenNameAnalytics;
import com.allevan.interfacekit.editorial.EditorialPageData;
import com.allevan.interfacekit.editorial.EditorialPageLayoutData;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;

import conditions.ConditionParameter;

import app.di.container.DefaultContainer;
import app.di.container.DefaultContainer;

import editorial.EditorialPageSource;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import androidx.fragment.app.Fragment;

import logging.Logger2;

import pages.EditorialPageLayout;

import feature.FeatureBase;
import recipe.Recipe;

import app.util.DateParser;

import app.di.locator.ServiceLocator;

public final class EditorialPageFeature extends FeatureBase {
    public static final Companion Companion = new Companion();
    /**
     * Shared by the instance field and by every redirection hash this class builds, so the hashes
     * from layouts and lookups carry the same key.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("InterfaceKit.EditorialPage", 1);
    public final EditorialPageSource repository;
    public final FeatureKey featureKey;

    public EditorialPageFeature(EditorialPageSource repository) {
        super();
        this.repository = repository;
        this.featureKey = FEATURE_KEY;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        // Used only to name a class in the decode error message.
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        DefaultContainer container = ServiceLocator.container();
        // The Json instance is resolved from the global container on every call rather than kept
        // in a field.
        Json json = (Json) DateParser.unwrap(((DefaultContainer) container).resolve(
                Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new BindingParams(new Object[0])));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(EditorialPageData.Companion.serializer(), params);
        } catch (SerializationException exception) {
            Logger2.logError(((DefaultContainer) ServiceLocator.container()).logger,
                    "JsonElement decoding of " + companion.getClass() + " went wrong: " + exception.getMessage(),
                    null, new Object[0], 6);
            throw exception;
        }
        return (EditorialPageData) decoded;
    }

    @Override
    public final Fragment createLayout(Object o) throws NoSuchMethodException, Recipe.InvalidParams {
        EditorialPageData data = (EditorialPageData) o;
        EditorialPageSource source = repository;
        String fileName = data.fileName;
        Uri uri = source.resolveUri(fileName);
        // A file name with no Uri counts as bad input: the data is serialized back to JSON and
        // carried by the InvalidParams exception.
        if (uri == null) {
            JsonElement element = ConditionParameter.ConditionParametersDefaults.toJson(data);
            throw new Recipe.InvalidParams(element);
        }
        String uriString = uri.toString();
        FeatureKey key = FEATURE_KEY;
        // Built from the same key and file name as getRedirectionHash, so both methods give equal
        // hashes for the same data.
        RedirectionHash hash = new RedirectionHash(key, fileName);
        ScreenNameAnalytics analytics = data.analytics;
        EditorialPageLayoutData layoutData = new EditorialPageLayoutData(analytics, hash, uriString);
        return new EditorialPageLayout(layoutData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object o) {
        EditorialPageData data = (EditorialPageData) o;
        // Needs no Uri lookup, so it works even for a file name that createLayout would reject.
        return new RedirectionHash(FEATURE_KEY, data.fileName);
    }

    public static final class Companion {}
}
