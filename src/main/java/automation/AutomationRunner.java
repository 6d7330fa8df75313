/*
 * Immutable holder for the AutomationSetupMapper that sets up automations. Its equality, hash code
 * and text form all come from that one field, so two runners that wrap equal mappers are equal.
 */
package automation;

public final class AutomationRunner {
    public final AutomationSetupMapper setup;
    public static final Companion Companion = new Companion();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutomationRunner)) {
            return false;
        }
        AutomationRunner automationRunner = (AutomationRunner) other;
        if (!this.setup.equals(automationRunner.setup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.setup.hashCode();
    }

    @Override
    public final String toString() {
        return "AutomationRunner(setup=" + this.setup + ")";
    }

    /**
     * The mapper is stored as given, with no null check in this constructor.
     */
    public AutomationRunner(AutomationSetupMapper automationSetupMapper) {
        this.setup = automationSetupMapper;
    }

    public static final class Companion {
    }
}
