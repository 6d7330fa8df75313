/*
 * Supplies fixed configuration for the locations list: a provider name, a name for the user's own
 * list, an id key and analytics names, all under its own FEATURE_KEY. The provider name matches
 * the name under which LocationListModule registers the ListContentRecord provider, which ties
 * this initializer to that binding.
 */
package com.allevan.maps.locationlist;

import app.lists.ListContentRecord;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.interfacekit.list.initializer.ListInitializer;
import com.allevan.interfacekit.list.initializer.ListLayoutData;
import com.allevan.interfacekit.list.initializer.ListMode;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

public final class LocationListInitializer extends ListInitializer {
	public static final LocationListInitializerCompanion Companion;
	public static final FeatureKey FEATURE_KEY;
	public final String locationIdKey;
	public final FeatureKey featureKey;
	public final String myLocationsName;
	public final String providerName;

	public LocationListInitializer() {
		Intrinsics.checkNotNullParameter(ListContentRecord.Companion, "<this>");
		// Must stay equal to the name LocationListModule registers the ListContentRecord provider
		// under, or the two would no longer refer to the same provider.
		this.providerName = "ListProvider.Locations";
		this.myLocationsName = "MyLocations";
		// Returned by getIdKey as the key name for an item's id.
		this.locationIdKey = "locationId";
		this.featureKey = FEATURE_KEY;
	}

	@Override
	public FeatureKey getFeatureKey() {
		return this.featureKey;
	}

	@Override
	public ListLayoutData.Analytics createAnalytics(ListMode listMode, String screenName) {
		Intrinsics.checkNotNullParameter(listMode, "listMode");
		Intrinsics.checkNotNullParameter(screenName, "screenName");
		// listMode is only null-checked; every mode gets the same list name and add/remove paths,
		// and only screenName comes from the caller.
		return new ListLayoutData.Analytics(screenName, "locations_list", "my_locations/add", "my_locations/remove");
	}

	@Override
	public String getMyListName() {
		return this.myLocationsName;
	}

	@Override
	public String getProviderName() {
		return this.providerName;
	}

	@Override
	public String getIdKey() {
		return this.locationIdKey;
	}

	public static final class LocationListInitializerCompanion {
	}

	static {
		LocationListInitializerCompanion locationListInitializerCompanion = new LocationListInitializerCompanion();
		Companion = locationListInitializerCompanion;
		// Same name as LocationListFeature.FEATURE_KEY, but with 2 instead of 1 as the second
		// argument.
		FEATURE_KEY = new FeatureKey("Maps.LocationsList", 2);
	}

}
