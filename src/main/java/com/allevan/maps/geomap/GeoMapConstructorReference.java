package com.allevan.maps.geomap;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to GeoMapFeature's no-argument constructor; each call to a() builds a new feature.
 */
public final class GeoMapConstructorReference extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public static final int ARITY;

    static {
        // Zero matches the no-argument constructor.
        ARITY = 0;
        new GeoMapConstructorReference(0, GeoMapFeature.class, "<init>", "<init>()V", 0);
    }

    public GeoMapConstructorReference(int i, Class owner, String name, String signature, int flags) {
        super(i, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new GeoMapFeature();
    }
}
