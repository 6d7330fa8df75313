/*
 * ViewModel of the location detail screen that keeps the localization service, location store,
 * settings store and schedule filter it is built with in final fields. items is not set by the
 * constructor and starts out null.
 */
package app.location.detail;

import androidx.lifecycle.ViewModel;
import db.LocationStore;
import localization.LocalizationService2;
import prefs.SettingsStore;
import schedule.MyScheduleFilter;

import java.util.ArrayList;

/**
 * A [ViewModel] of the location detail screen.
 */
public final class LocationDetailViewModel extends ViewModel {

    public final LocalizationService2 repository;

    public final MyScheduleFilter<String> pendingKey;

    public final SettingsStore settings;
    public ArrayList items;

    public final LocationStore store;

    public LocationDetailViewModel(LocalizationService2 localizationService, LocationStore locationStore, SettingsStore settingsStore, MyScheduleFilter<String> myScheduleFilter) {
        this.repository = localizationService;
        this.store = locationStore;
        this.settings = settingsStore;
        this.pendingKey = myScheduleFilter;
    }
}
