/*
 * Forwards both constructor arguments unchanged to LocalStorage and adds no state.
 */
package app.common;

import localstorage.LocalStorage;

public final class SettingsEntry extends LocalStorage {
    public SettingsEntry(String str, LocalStorage settingsEntryType) {
        super(str, settingsEntryType);
    }
}
