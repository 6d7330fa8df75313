package permissions

import android.content.Intent

/**
 * The settings screen where the user can grant permissions that the app may no longer ask for:
 * [intent] opens it. With a [prompt], the user is asked first (its title and text, a button to the
 * settings screen and one that gives up the request).
 */
class SettingsPanelConfig(@JvmField val intent: Intent, @JvmField val prompt: Prompt? = null) {
    /** The settings screen of [settingsIntent], asked for first with [title], [body] and the [settings] and [cancel] buttons. */
    constructor(title: String?, body: String?, settings: String?, cancel: String?, settingsIntent: Intent) :
        this(settingsIntent, Prompt(title, body, settings, cancel))

    class Prompt(
        @JvmField val title: String?,
        @JvmField val body: String?,
        @JvmField val settings: String?,
        @JvmField val cancel: String?,
    )
}
