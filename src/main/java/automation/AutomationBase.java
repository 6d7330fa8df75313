/*
 * Base for automations whose final setup just runs execute.
 */
package automation;

public abstract class AutomationBase implements Automation {
    public abstract void execute();

    @Override
    public final void setup() {
        execute();
    }
}
