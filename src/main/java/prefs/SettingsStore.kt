package prefs

/**
 * The user's settings as the location detail's view model holds them; nothing of the detail reads
 * one of them.
 */
class SettingsStore
