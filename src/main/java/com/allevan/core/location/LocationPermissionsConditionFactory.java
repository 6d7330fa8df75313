/*
 * Function reference to the LocationPermissionsCondition constructor that takes a LocationService.
 * invoke casts its single argument, rejects null, and builds a new condition;
 * LocationPermissionsConditionResolver calls it through the shared instance.
 */
package com.allevan.core.location;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import com.allevan.core.location.conditions.LocationPermissionsCondition;

import kotlin.jvm.functions.Function1;

import app.location3.LocationService;

public final class LocationPermissionsConditionFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance; arity 1 and the constructor signature describe the referenced member.
     */
    public static final LocationPermissionsConditionFactory instance = new LocationPermissionsConditionFactory(1, LocationPermissionsCondition.class, "<init>",
            "<init>(Lcom/allevan/core/location/service/LocationService;)V", 0);

    public LocationPermissionsConditionFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        LocationService locationService = (LocationService) p0;
        // A null service throws here; a value of the wrong type already failed in the cast above.
        Intrinsics.checkNotNullParameter(locationService, "p0");
        return new LocationPermissionsCondition(locationService);
    }
}
