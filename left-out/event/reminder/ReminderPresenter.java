package event.reminder;

import M1.k_2;

import app.binding.BindingProvider;

import app.common.PreferenceDelegate;

import app.common.ProjectUrlResolver;

import app.event.EventConfigurationHolder;

import app.feature.FeatureInfoProvider;

import app.prefs.PreferencesFactory;

import app.prefs.reminder.ReminderPreferences;

import app.theme.ThemeHolder;

import com.allevan.event.recipe.EventConfiguration;

import com.allevan.interfacekit.navigation.feature.info.FeatureInfo;

import com.allevan.interfacekit.navigation.route.Router;

/**
 * Opens the reminders feature through the router and keeps a per-project flag so the automatic
 * showing happens at most once.
 */
public final class ReminderPresenter implements ReminderHandler {
    public final Router router;
    public final FeatureInfoProvider featureInfoProvider;
    public final BindingProvider<ProjectUrlResolver> settingsProvider;
    public final EventConfigurationHolder configurationProvider;

    public ReminderPresenter(
            Router router,
            FeatureInfoProvider featureInfoProvider,
            BindingProvider<ProjectUrlResolver> settingsProvider,
            EventConfigurationHolder configurationProvider) {
        this.router = router;
        this.featureInfoProvider = featureInfoProvider;
        this.settingsProvider = settingsProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final void show(k_2 host) {
        EventConfiguration configuration = (EventConfiguration) configurationProvider.configuration.getValue();
        if (configuration != null) {
            EventConfiguration.Reminders reminders = configuration.reminders;
            if (reminders != null) {
                String reminderKey = reminders.featureId;
                if (reminderKey != null) {
                    FeatureInfo featureInfo = featureInfoProvider.featureInfoFor(reminderKey);
                    if (featureInfo != null) {
                        int defaultReminderInterval = ThemeHolder.instance.theme.getDefaultReminderMinutes();
                        router.open(host, featureInfo, defaultReminderInterval);
                    }
                }
            }
        }
    }

    @Override
    public final void showIfFirstTime() {
        // Preferences are scoped to the project config resolved from the settings binding.
        Object[] args = new Object[0];
        ReminderPreferences preferences = PreferencesFactory.reminderPreferences(
                ((ProjectUrlResolver) BindingProvider.resolve(settingsProvider, args)).projectConfig);
        ad.k_2<Object>[] properties = ReminderPreferences.properties;
        // The get and set below must use this same index of ReminderPreferences.properties,
        // matching the reminderShown delegate.
        ad.k_2<Object> property = properties[1];
        PreferenceDelegate reminderShown = preferences.reminderShown;
        if (!(Boolean) reminderShown.getPreference(preferences, property).get()) {
            // The flag is set after show, even if show opened nothing because configuration was
            // missing, so it is not retried. If show throws, the flag stays unset.
            show(null);
            reminderShown.getPreference(preferences, properties[1]).set(Boolean.TRUE);
        }
    }
}
