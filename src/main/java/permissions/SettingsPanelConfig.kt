package permissions

import android.content.Intent

/**
 * The settings screen where the user can grant permissions that the app may no longer ask for:
 * [intent] opens it.
 */
class SettingsPanelConfig(@JvmField val intent: Intent)
