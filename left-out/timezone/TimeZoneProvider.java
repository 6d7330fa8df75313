package timezone;

import app.config.RemoteStateRepository;
import app.core.CoreServices;
import app.locale.LocaleManager;

import Tc.m_2;

import com.allevan.core.recipe.CoreConfiguration;

import java.time.ZoneId;

import re.l0_2;

public final class TimeZoneProvider implements TimeZoneSource {
    public final RemoteStateRepository configHolder;

    public TimeZoneProvider(RemoteStateRepository coreConfigHolder) {
        m_2.e(coreConfigHolder, "coreConfigHolder");
        this.configHolder = coreConfigHolder;
    }

    /**
     * Prefers the configured zone. Falls back to the locale manager's zone when no configuration
     * is loaded or it has no timeZone. An invalid zone string makes ZoneId.of throw.
     */
    @Override
    public final ZoneId getZoneId() {
        CoreConfiguration coreConfiguration;
        ZoneId zoneId;
        String str = null;
        coreConfiguration = (CoreConfiguration) ((l0_2) this.configHolder.configState).getValue();
        if (coreConfiguration != null) {
            str = coreConfiguration.timeZone;
        }
        if (str != null) {
            zoneId = ZoneId.of(str);
        } else {
            zoneId = null;
        }
        if (zoneId == null) {
            return ((LocaleManager) CoreServices.current()).zoneId;
        }
        return zoneId;
    }
}
