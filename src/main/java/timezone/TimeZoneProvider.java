/*
 * Supplies the zone id to use. The time zone string in the current CoreConfiguration wins; when
 * there is no configuration or no zone string, the locale manager's zone from the service locator
 * is used.
 */
package timezone;

import config.RemoteStateRepository;
import app.di.locator.ServiceLocator;
import app.locale.LocaleManager;

import Tc.m_2;

import com.allevan.core.recipe.CoreConfiguration;

import java.time.ZoneId;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TimeZoneProvider implements TimeZoneSource {
    public final RemoteStateRepository configHolder;

    public TimeZoneProvider(RemoteStateRepository coreConfigHolder) {
        m_2.e(coreConfigHolder, "coreConfigHolder");
        this.configHolder = coreConfigHolder;
    }

    @Override
    public final ZoneId getZoneId() {
        CoreConfiguration coreConfiguration;
        ZoneId zoneId;
        String str = null;
        // The state flow's current value is read without waiting, so a configuration that has not
        // arrived yet leads to the fallback.
        coreConfiguration = (CoreConfiguration) ((MutableStateFlow) this.configHolder.getConfigState()).getValue();
        if (coreConfiguration != null) {
            str = coreConfiguration.getTimeZone();
        }
        if (str != null) {
            // An id such as "UTC" parses; an unparsable one makes ZoneId.of throw, and that is not
            // caught here.
            zoneId = ZoneId.of(str);
        } else {
            zoneId = null;
        }
        if (zoneId == null) {
            return ((LocaleManager) ServiceLocator.container()).zoneId;
        }
        return zoneId;
    }
}
