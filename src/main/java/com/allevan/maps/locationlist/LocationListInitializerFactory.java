/*
 * Function reference to LocationListInitializer's no-argument constructor; invoke returns a new
 * initializer on each call. The static block assigns ZERO, which the creator and module read, so
 * that read forces this class to initialize first.
 */
package com.allevan.maps.locationlist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LocationListInitializerFactory  extends FunctionReferenceImpl implements Function0 {
	public static final int ZERO;

	static {
		ZERO = 0;
		// Constructor reference to LocationListInitializer; the instance is not kept.
		new LocationListInitializerFactory(0, LocationListInitializer.class, "<init>", "<init>()V", 0);
	}

	/**
	 * The owner class, name and JVM signature passed to FunctionReferenceImpl describe the
	 * referenced constructor.
	 */
	public LocationListInitializerFactory(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public Object invoke() {
		return new LocationListInitializer();
	}
}
