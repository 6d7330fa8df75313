/*
 * Keeps one Lazy, built from LazyValueSupplier(2), as a static field. The static block passes two
 * more suppliers to j0_2.C but keeps neither result.
 */
package app.analytics2;

import kotlin.Lazy;

import app.onboarding2.OnboardingSerializerFactory;
import app.schedule.list.LazyValueSupplier;

import com.google.android.gms.internal.measurement.j0_2;

public final class DefaultProviders {
    public static final Lazy defaults = j0_2.C(new LazyValueSupplier(2));

    static {
        j0_2.C(new OnboardingSerializerFactory(1));
        j0_2.C(new DefaultProviderFactory(0));
    }
}
