package app.common;

/**
 * Adds nothing to SettingsEntryBase. Both arguments are passed straight through.
 */
public final class SettingsEntry extends SettingsEntryBase {
    public SettingsEntry(String str, SettingsEntryType settingsEntryType) {
        super(str, settingsEntryType);
    }
}
