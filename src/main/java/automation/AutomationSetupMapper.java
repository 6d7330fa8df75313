/*
 * Function reference bound to an AutomationSetup receiver that sets up each AutomationInfo in a
 * list one at a time. A failed entry is logged through the receiver's logger and skipped, so one
 * bad automation does not stop the rest. updateAutomations is the typed entry point that feeds
 * invoke.
 */
package automation;

import app.log.Logger2;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;
import Tc.m_2;

import com.allevan.core.automation.AutomationInfo;

import java.util.ArrayList;
import java.util.List;

public final class AutomationSetupMapper extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public AutomationSetupMapper(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        List p0 = (List) obj;
        m_2.e(p0, "p0");
        // The receiver must be an AutomationSetup, or this cast throws.
        AutomationSetup automationSetup = (AutomationSetup) this.receiver;
        automationSetup.getClass();
        Iterable iterable = (Iterable) p0;
        ArrayList arrayList = new ArrayList();
        for (AutomationInfo automationInfo : (Iterable<AutomationInfo>) iterable) {
            Automation automation;
            try {
                automation = automationSetup.setupAutomation(automationInfo);
            } catch (AutomationException e) {
                Object[] objArr = new Object[0];
                Logger2.logError(automationSetup.logger, "Automation setup failed", e, objArr, 2);
                // Null marks the failure, so the add below is skipped for this entry.
                automation = null;
            }
            if (automation != null) {
                arrayList.add(automation);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets up the automations that the event configuration lists.
     */
    public final void updateAutomations(List<AutomationInfo> automations) {
        invoke(automations);
    }
}
