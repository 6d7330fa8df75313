/*
 * Wraps the no-argument GeoMapFeature constructor as a zero-arity reference, where a() returns a
 * new GeoMapFeature on each call. The static block sets ARITY to 0 and builds one reference that
 * it does not keep.
 */
package com.allevan.maps.geomap;

import Tc.l_2;

public final class GeoMapConstructorReference extends l_2 implements Sc.a_2 {
    public static final int ARITY;

    static {
        ARITY = 0;
        new GeoMapConstructorReference(0, GeoMapFeature.class, "<init>", "<init>()V", 0);
    }

    public GeoMapConstructorReference(int i, Class owner, String name, String signature, int flags) {
        super(i, owner, name, signature, flags);
    }

    @Override
    public final Object a() {
        return new GeoMapFeature();
    }
}
