/*
 * Gives one callback type whose a() does one of five jobs, picked by kind, and each job casts
 * source to a different type. The kind and the type of source must match, or the cast throws
 * ClassCastException.
 */
package app.modules2;

import B.Q_2;

import com.allevan.interfacekit.onboarding.ads.AdOnboardingLayoutData;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleSubsystem;

import app.onboarding.ad.AdOnboardingFragment;

import app.schedule.list.ScheduleListFragment;

import app.tabbar2.TabBarFragment;

import Fc.D_2;

import qe.u_2;

public final class DispatchTask implements Sc.a_2 {
    public final Object source;
    public final int kind;

    public DispatchTask(Object obj, int kind) {
        super();
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object a() {
        // Any kind other than 0 to 3, including a negative one, falls to the default branch and
        // treats source as an AdOnboardingFragment.
        switch (this.kind) {
            case 0:
                Boolean value = Boolean.FALSE;
                ((u_2) this.source).k(value);
                return D_2.a;
            case 1:
                ad.k_2<Object>[] properties = TabBarFragment.delegates;
                return ((TextStyleSubsystem) ((TabBarFragment) this.source).textStyleSelected.getValue()).textStyles;
            case 2:
                return ScheduleListFragment.initLazyValue((ScheduleListFragment) this.source);
            case 3:
                return Boolean.valueOf(!((Q_2) this.source).b());
            default:
                AdOnboardingFragment.Companion companion = AdOnboardingFragment.Companion;
                return ((AdOnboardingLayoutData) ((AdOnboardingFragment) this.source).getData2()).content.value;
        }
    }
}
