/*
 * A zero-argument function object: each time it is invoked it calls d0() on the held
 * ProjectSwitchingFragment and returns whatever f() on that result gives.
 */
package app.ui4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.norritia.ProjectSwitchingFragment;

public final class ConfigGetter extends Lambda implements Function0 {
    public final ProjectSwitchingFragment config;

    public ConfigGetter(final ProjectSwitchingFragment config) {
        super(0);
        this.config = config;
    }

    @Override
    public final Object invoke() {
        return this.config.d0().f();
    }
}
