package permissions;

import androidx.fragment.app.Fragment;

import app.analytics.EventContributor;
import app.analytics.EventName;
import app.tracking.AnalyticsProvider;

import java.util.Collections;

/**
 * A screen that asks for a permission; its button opens the app's page in the system settings
 * (the default kind of app.registration2.RegistrationDispatcher).
 */
public abstract class PermissionFragment extends Fragment {

    /** The user went to the system settings to grant the permission: tracked as permission/open_settings. */
    public static final class OpenSettingsEvent implements EventContributor {
        @Override
        public void contribute(AnalyticsProvider provider) {
            provider.logEvent(new EventName("permission/open_settings"), Collections.emptyMap());
        }
    }
}
