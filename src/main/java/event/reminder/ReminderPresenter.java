/*
 * Opens the reminder feature screen. show follows the event configuration to the reminders'
 * feature id, looks up that feature's info and asks the router to present it. showIfFirstTime does
 * this only while a flag in project storage is unset, and then sets the flag.
 */
package event.reminder;

import androidx.fragment.app.Fragment;

import binding.LazyBinding;

import localstorage.LocalStorageProperty;

import app.common.ProjectUrlResolver;

import app.event.EventConfigurationHolder;

import app.feature.FeatureInfoProvider;

import com.allevan.event.recipe.EventConfiguration;

import com.allevan.interfacekit.navigation.feature.info.FeatureInfo;

import com.allevan.interfacekit.navigation.route.Route;
import com.allevan.interfacekit.navigation.route.RouteNavigator;

import storage.ProjectStorage;

public final class ReminderPresenter implements ReminderHandler {
    public final RouteNavigator router;
    public final FeatureInfoProvider featureInfoProvider;
    public final LazyBinding<ProjectUrlResolver> settingsProvider;
    public final EventConfigurationHolder configurationProvider;

    public ReminderPresenter(
            RouteNavigator router,
            FeatureInfoProvider featureInfoProvider,
            LazyBinding<ProjectUrlResolver> settingsProvider,
            EventConfigurationHolder configurationProvider) {
        this.router = router;
        this.featureInfoProvider = featureInfoProvider;
        this.settingsProvider = settingsProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final void show(Fragment host) {
        // Any of the configuration, reminders, feature id and feature info may be null, and any
        // null ends the call quietly, with no navigation and no error.
        EventConfiguration configuration = (EventConfiguration) configurationProvider.configuration.getValue();
        if (configuration != null) {
            EventConfiguration.Reminders reminders = configuration.reminders;
            if (reminders != null) {
                String reminderKey = reminders.featureId;
                if (reminderKey != null) {
                    FeatureInfo featureInfo = featureInfoProvider.featureInfoFor(reminderKey);
                    if (featureInfo != null) {
                        router.navigate(new Route.Present(featureInfo), host);
                    }
                }
            }
        }
    }

    @Override
    public final void showIfFirstTime() {
        // The flag is read from ProjectStorage for the project config of the settings resolved
        // from the lazy binding.
        LocalStorageProperty reminderShown = ProjectStorage.of(settingsProvider.resolve().projectConfig).reminderShown();
        // The stored value is unboxed, so it must be a non-null Boolean.
        if (!(Boolean) reminderShown.get()) {
            // No host fragment is passed here.
            show(null);
            // The flag is set after show even when show found nothing to present, so if the
            // configuration is missing at this moment, this method will not offer the reminder
            // again.
            reminderShown.set(Boolean.TRUE);
        }
    }
}
