/*
 * Turns an AutomationInfo into a set-up Automation. The resolver looks up the Automation bound
 * under the info's key with empty binding parameters, and the result then gets its setup call. A
 * failure at either stage is wrapped in its own AutomationException subtype that carries the key.
 */
package automation;

import app.di.binding.BindingParams;
import geofence.GeofenceLogger;
import app.util.DateParser;
import app.di.resolver.BindingResolver;

import Tc.H_2;
import Tc.m_2;

import com.allevan.core.automation.AutomationInfo;
import com.allevan.core.automation.AutomationKey;

import java.util.Arrays;

public final class AutomationSetup {
    public final BindingResolver resolver;
    /**
     * Not read in this class; AutomationSetupMapper uses it to log failed setups.
     */
    public final GeofenceLogger logger;

    public AutomationSetup(BindingResolver resolver, GeofenceLogger geofenceLogger) {
        m_2.e(resolver, "resolver");
        this.resolver = resolver;
        this.logger = geofenceLogger;
    }

    public final Automation setupAutomation(AutomationInfo automationInfo) throws AutomationException.AutomationNotRegisteredException, AutomationException.AutomationSetupException {
        m_2.e(automationInfo, "automationInfo");
        AutomationKey automationKey = automationInfo.getKey();
        Automation automation;
        // Lookup and setup sit in separate try blocks. Any throwable from the resolve or unwrap
        // becomes NotRegistered, and one from setup becomes SetupException.
        try {
            Object[] objArr = new Object[0];
            automation = (Automation) DateParser.unwrap(this.resolver.resolve(H_2.a.b(Automation.class), automationKey, new BindingParams(Arrays.copyOf(objArr, 0))));
        } catch (Throwable th2) {
            throw new AutomationException.AutomationNotRegisteredException(automationKey, th2);
        }
        try {
            automation.setup();
            return automation;
        } catch (Throwable th) {
            throw new AutomationException.AutomationSetupException(automationKey, th);
        }
    }
}
