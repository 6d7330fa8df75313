/*
 * Serves several unrelated values through one provider type. The kind fixed at construction picks
 * which value a() returns, so one class can stand in for many separate providers.
 */
package app.services.providers;

import De.g0_2;

import Sc.a_2;

import app.core.CoreServices;
import app.norritia.ProjectSwitchingFragment;
import app.services.ServiceAccess;
import app.ui3.DpConverter;

import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.interfacekit.color.RepositoryContext;

import java.lang.annotation.Annotation;

public final class ServiceProvider implements a_2 {
    /**
     * Values 0 to 4 pick their own case; every other value, including negatives, falls to the
     * default branch and returns the config's primary value.
     */
    public final int kind;

    public ServiceProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return ServiceAccess.of(CoreServices.current());
            case 1:
                return DpConverter.convert(16);
            case 2:
                // Passes the action's fully qualified name, its INSTANCE singleton and an empty
                // annotation array to g0_2.
                return new g0_2("com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedEditMyInterests", ScheduleAction.User.TappedEditMyInterests.INSTANCE, new Annotation[0]);
            case 3:
                return ProjectSwitchingFragment.getStrings();
            case 4:
                return RepositoryContext.Accessor.get().colors.secondary;
            default:
                return RepositoryContext.Accessor.get().config.primary;
        }
    }
}
