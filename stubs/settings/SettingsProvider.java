// Stand-in: the notification settings that kind 2 of app.di2.MiscBindings builds over four lambdas of
// the notification manager (the third is CallbackAdapter's channel lookup). No file of the program
// holds it and nothing builds that kind; it keeps the four.
package settings;

import app.common.StorageProvider;
import app.ui.widgets.CallbackAdapter;

public final class SettingsProvider {
    public final StorageProvider storageProvider;
    public final PreferenceSource preferenceSource;
    public final CallbackAdapter channelLookup;
    public final SecretsProvider secretsProvider;

    public SettingsProvider(StorageProvider storageProvider, PreferenceSource preferenceSource, CallbackAdapter channelLookup, SecretsProvider secretsProvider) {
        this.storageProvider = storageProvider;
        this.preferenceSource = preferenceSource;
        this.channelLookup = channelLookup;
        this.secretsProvider = secretsProvider;
    }
}
