/*
 * Defines the Maps.GeoMap feature. decodeParams turns JSON into GeoMapData with a Json instance
 * taken from the service container. createLayout and getRedirectionHash take that decoded object,
 * cast it to GeoMapData and build either a GeoMapFragment or a redirection hash. createLayoutData
 * converts stored [longitude, latitude] pairs into LatLng for the camera bounds and the initial
 * position, and combines them with the remaining fields into GeoMapLayoutData.
 */
package com.allevan.maps.geomap;

import logging.Logger2;

import kotlin.Unit;

import Gc.s_2;

import androidx.fragment.app.Fragment;

import N.u0_2;

import Tc.H_2;
import Tc.m_2;

import app.geomap.GeoMapFragment;

import kotlin.reflect.KClass;

import app.locale.LocaleManager;

import app.locale.LocaleSettings;

import app.maps.locations.LatLngListKt;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.SerializationException;

import parsing.DateParser;

import conditions.ConditionParameter;

import app.di.binding.BindingParams;

import redirection.HashBuilder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import feature.FeatureBase;

import app.di.locator.ServiceLocator;

public final class GeoMapFeature extends FeatureBase {
    public static final Companion Companion = new Companion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Maps.GeoMap", 1);
    /**
     * Points at the shared static key, so every instance reports the same FeatureKey.
     */
    public final FeatureKey featureKey = FEATURE_KEY;

    public static final class Companion {
    }

    /**
     * A null title becomes "", so HashBuilder.build always gets a non-null title.
     * screenNameAnalytics is dereferenced directly and must not be null.
     */
    public static RedirectionHash createRedirectionHash(GeoMapData geoMapData) {
        String str = geoMapData.title;
        if (str == null) {
            str = "";
        }
        return new RedirectionHash(FEATURE_KEY, HashBuilder.build(geoMapData.screenNameAnalytics.getScreenName(), str));
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    /**
     * obj must be a GeoMapData, normally the value decodeParams returned. Any other type throws
     * ClassCastException here, as it does in getRedirectionHash.
     */
    @Override
    public final Fragment createLayout(Object obj) throws NoSuchMethodException {
        return createLayoutData((GeoMapData) obj);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object obj) {
        return createRedirectionHash((GeoMapData) obj);
    }

    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        m_2.e(jsonElement, "params");
        ConditionParameter.Companion companion = ConditionParameter.Companion;
        LocaleSettings localeSettings = ServiceLocator.container();
        Object[] objArr = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass jsonClass = H_2.a.b(Json.class);
        // Json is looked up by its KClass with Unit and an empty BindingParams, and the lookup
        // result goes through DateParser.unwrap before the cast.
        Json json = (Json) DateParser.unwrap(((LocaleManager) localeSettings).get(jsonClass, unit, new BindingParams(Arrays.copyOf(objArr, 0))));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(GeoMapData.Companion.serializer(), jsonElement);
        } catch (SerializationException exception) {
            Logger2.logError(((LocaleManager) ServiceLocator.container()).logger,
                    u0_2.b("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null,
                    new Object[0], 6);
            throw exception;
        }
        return (GeoMapData) decoded;
    }

    protected final Fragment createLayoutData(GeoMapData geoMapData) throws NoSuchMethodException {
        GeoMapLayoutData.Camera camera;
        GeoMapLayoutData layoutData;

        m_2.e(geoMapData, "params");
        // The params are turned back into JSON for FeatureInfo, so the fragment gets both the JSON
        // form and the typed layout data.
        FeatureInfo featureInfo = new FeatureInfo(this.featureKey, ConditionParameter.ConditionParametersDefaults.toJson(geoMapData), null);
        GeoMapLayoutData.Search.Companion companion = GeoMapLayoutData.Search.Companion;
        GeoMapData.Search search = geoMapData.search;
        GeoMapLayoutData.Search search2 = null;
        // Search is optional. Without it the layout data gets a null search, and with it only the
        // placeholder and route are copied.
        if (search != null) {
            String str = search.placeholder;
            search2 = new GeoMapLayoutData.Search(str, search.route);
        }
        RedirectionHash redirectionHash = createRedirectionHash(geoMapData);
        GeoMapData.Camera camera2 = geoMapData.camera;
        // camera and its initial block are read without null checks, so a GeoMapData lacking
        // either throws NullPointerException.
        boolean restrictToBounds = camera2.restrictToBounds;
        List<List<Double>> list = camera2.bounds;
        ArrayList<LatLng> arrayList = new ArrayList(s_2.B(list, 10));
        // Coordinates are stored as [longitude, latitude]
        for (List<Double> list2 : list) {
            // Index 1 is latitude and index 0 is longitude, so [-0.12, 51.5] becomes LatLng(51.5,
            // -0.12). A pair with fewer than two values throws IndexOutOfBoundsException.
            arrayList.add(new LatLng(list2.get(1).doubleValue(), list2.get(0).doubleValue()));
        }
        LatLngBounds bounds = LatLngListKt.toLatLngBounds(arrayList);
        GeoMapData.Camera.Initial initial = camera2.initial;
        List<Double> list3 = initial.coordinates;
        // The initial coordinates use the same [longitude, latitude] order as the bounds.
        LatLng latLng = new LatLng(list3.get(1).doubleValue(), list3.get(0).doubleValue());
        camera = new GeoMapLayoutData.Camera(restrictToBounds, new GeoMapLayoutData.Camera.Initial(latLng, initial.radius, initial.bearing), bounds, camera2.compassEnabled);
        layoutData = new GeoMapLayoutData(geoMapData.mapData, search2, geoMapData.title, geoMapData.color, geoMapData.showUserLocation, geoMapData.filteringInfo, featureInfo, geoMapData.screenNameAnalytics, redirectionHash, geoMapData.subtitle, camera);

        // Each call builds a new fragment that receives the full layout data.
        return new GeoMapFragment(layoutData);
    }
}
