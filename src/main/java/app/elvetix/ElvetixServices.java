/*
 * Keeps one static Lazy, created from LazyValueSupplier(3) when the class loads.
 */
package app.elvetix;

import app.schedule.list.LazyValueSupplier;

import com.google.android.gms.internal.measurement.j0_2;

import kotlin.Lazy;

public final class ElvetixServices {

    public static final Lazy services = j0_2.C(new LazyValueSupplier(3));

}
