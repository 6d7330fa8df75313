/*
 * Declares the locations list screen as a feature. decodeParams turns a JSON element into
 * LocationListData using a Json instance taken from the service locator. createLayout maps that
 * data into a LayoutScreen fragment. getRedirectionHash builds the same key-plus-screen-name hash
 * that createLayout embeds. Both createLayout and getRedirectionHash cast their Object argument to
 * LocationListData, so they expect the value decodeParams returned.
 */
package com.allevan.maps.locationlist;

import app.di.binding.BindingParams;
import app.di.locator.ServiceLocator;
import app.util.DateParser;
import strings.StringConcat;
import layout.LayoutScreen;
import androidx.fragment.app.Fragment;
import app.locale.LocaleManager;
import app.locale.LocaleSettings;
import logging.Logger2;
import feature.FeatureBase;
import conditions.ConditionParameter;

import com.allevan.interfacekit.lists.Search;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionData;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionLayoutKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public final class LocationListFeature extends FeatureBase {
	public static final LocationListFeatureCompanion Companion;
	public static final FeatureKey FEATURE_KEY;
	/**
	 * Copied from FEATURE_KEY, which the static block sets before any instance exists.
	 */
	public final FeatureKey featureKey = FEATURE_KEY;

	@Override
	public FeatureKey getFeatureKey() {
		return featureKey;
	}

	@Override
	public Object decodeParams(JsonElement params) {
		Intrinsics.checkNotNullParameter(params, "params");

		ConditionParameter.Companion companion = ConditionParameter.Companion;

		// The shared Json instance is resolved by its class with an empty set of binding
		// parameters.
		LocaleSettings preferences = ServiceLocator.container();
		Object[] args = new Object[0];
		Json json = (Json) DateParser.unwrap(((LocaleManager) preferences).resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(args, 0))));

		LocationListData data;
		// On a decoding failure the error is logged with the class name and message, then
		// rethrown, so callers still receive the SerializationException rather than a null result.
		try {
			data = json.decodeFromJsonElement(LocationListData.Companion.serializer(), params);
		} catch (SerializationException e) {
			Logger2.logError(((LocaleManager) ServiceLocator.container()).logger,
					StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
					new Object[0], 6);
			throw e;
		}
		return data;
	}

	@Override
	public Fragment createLayout(Object params) throws NoSuchMethodException {
		List typografeListData;
		LocationListData data = (LocationListData) params;
		Intrinsics.checkNotNullParameter(data, "params");

		String placeholder;
		Search.Companion companion = Search.Companion;
		Search search;

		// A Search is built only when the data has a search block and that block has a non-null
		// placeholder; otherwise search stays null.
		LocationListData.Search searchData = data.search;
		if (searchData != null) {
			placeholder = searchData.placeholder;
		} else {
			placeholder = null;
		}

		companion.getClass();
		if (placeholder != null) {
			search = new Search(placeholder);
		} else {
			search = null;
		}

		List<WidgetCollectionData> widgetCollectionData = data.widgetCollections;
		if (widgetCollectionData != null) {
			// Capacity is the list's size when it is a Collection, else 10, so the destination
			// list rarely needs to grow.
			int capacity = CollectionsKt.collectionSizeOrDefault((Iterable) data.widgetCollections, 10);

			ArrayList destination = new ArrayList(capacity);

			// Each widget collection is converted to cell layout data in its original order; a
			// null widgetCollections gives a null list, not an empty one.
			for (WidgetCollectionData widget : widgetCollectionData) {
				destination.add(WidgetCollectionLayoutKt.toCellLayoutData(widget));
			}

			typografeListData = (List) destination;
		} else {
			typografeListData = null;
		}

		// data.analytics must be non-null; its screen name with FEATURE_KEY forms the same hash
		// getRedirectionHash returns.
		RedirectionHash hash = new RedirectionHash(FEATURE_KEY, data.analytics.getScreenName());
		return new LayoutScreen(new LocationListLayoutData(data.analytics, data.favoriteConfig, data.favoritesEditing, data.filteringInfo, (Search) search, hash, data.title, data.description, typografeListData, data.isEnabled));
	}

	@Override
	public RedirectionHash getRedirectionHash(Object params) {
		Intrinsics.checkNotNullParameter(params, "params");
		// Casts params to LocationListData after the null check, so a value of another type fails
		// with ClassCastException.
		return new RedirectionHash(FEATURE_KEY, ((LocationListData) params).analytics.getScreenName());
	}

	static {
		LocationListFeatureCompanion locationListFeatureCompanion = new LocationListFeatureCompanion();
		Companion = locationListFeatureCompanion;
		// LocationListInitializer.FEATURE_KEY uses the same name but passes 2 instead of 1.
		FEATURE_KEY = new FeatureKey("Maps.LocationsList", 1);
	}

	public static final class LocationListFeatureCompanion {
	}
}
