/*
 * Feature that opens the location detail screen. decodeParams turns JSON parameters into
 * LocationDetailData with a Json instance taken from the service locator. createLayout and
 * getRedirectionHash then take that data. The first builds a LocationDetailLayout and the second
 * builds a RedirectionHash from LOCATION_DETAIL_KEY and the location id. Because both use the same
 * key and id, the hash stored in a created layout matches the one getRedirectionHash returns for
 * the same data.
 */
package app.location.detail;

import A2.W_2;
import app.util.DateParser;
import androidx.fragment.app.Fragment;
import N.u0_2;
import Tc.H_2;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import app.maps.locationdetail.LocationDetailLayout;
import app.di.binding.BindingParams;
import com.allevan.core.metrics.ScreenNameAnalytics;
import com.allevan.interfacekit.favorites.FavoritesEditing;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.tags.DisplayableTag;
import com.allevan.maps.locationdetail.LocationDetailData;
import com.allevan.maps.locationdetail.LocationDetailLayoutData;
import conditions.ConditionParameter;
import app.di.locator.ServiceLocator;
import feature.FeatureBase;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import java.util.Arrays;
import java.util.List;

/**
 * Feature opening the location detail layout for a [LocationDetailData].
 */
public final class LocationDetailFeature extends FeatureBase {

    public static final Companion Companion = new Companion();

    /**
     * LocationDetailBindings registers the feature factory under this same key, so this key links
     * the registration to this feature.
     */
    public static final FeatureKey LOCATION_DETAIL_KEY = new FeatureKey("Maps.LocationDetail", 1);

    public final FeatureKey feature = LOCATION_DETAIL_KEY;

    public static final class Companion {
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.feature;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        // The Json instance is resolved from the container on every call, with Unit and empty
        // binding parameters.
        LocaleSettings settings = ServiceLocator.container();
        Object[] args = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass kClass = H_2.a.b(Json.class);
        BindingParams bindingParams = new BindingParams(Arrays.copyOf(args, 0));
        Json json = (Json) DateParser.unwrap(((LocaleManager) settings).resolve(kClass, unit, bindingParams));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(LocationDetailData.Companion.serializer(), params);
        } catch (SerializationException e) {
            W_2.n(((LocaleManager) ServiceLocator.container()).logger,
                    u0_2.b("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
                    new Object[0], 6);
            throw e;
        }
        // The cast cannot fail, since the serializer used above is the one for LocationDetailData.
        return (LocationDetailData) decoded;
    }

    @Override
    public final Fragment createLayout(Object params) throws NoSuchMethodException {
        // A non-null object of another type fails here with ClassCastException; a null passes the
        // cast and is rejected by the check below.
        LocationDetailData data = (LocationDetailData) params;
        Intrinsics.checkNotNullParameter(data, "params");
        Object layoutCompanion = LocationDetailLayout.Companion;
        Object layoutDataCompanion = LocationDetailLayoutData.Companion;
        FeatureKey key = LOCATION_DETAIL_KEY;
        String locationId = data.locationId;
        // The analytics screen name, favorites editing and tags are copied unchanged from data
        // into the layout data next to this hash.
        RedirectionHash hash = new RedirectionHash(key, locationId);
        String id = data.locationId;
        ScreenNameAnalytics screenName = data.screenNameAnalytics;
        FavoritesEditing favoritesEditing = data.favoritesEditing;
        List<DisplayableTag> tags = data.tags;
        LocationDetailLayoutData layoutData = new LocationDetailLayoutData(id, screenName, hash, favoritesEditing, tags);
        return new LocationDetailLayout(layoutData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        LocationDetailData location = (LocationDetailData) params;
        Intrinsics.checkNotNullParameter(location, "params");
        // Built only from the key and the location id, so two data objects with the same id give
        // hashes with the same key and id.
        return new RedirectionHash(LOCATION_DETAIL_KEY, location.locationId);
    }
}
