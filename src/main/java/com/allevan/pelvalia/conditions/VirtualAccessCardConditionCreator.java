/*
 * Builds a virtual-access-card condition by resolving LocalStorage from the binding scope and
 * handing it to VirtualAccessCardConditionFactory.FACTORY. It has no state, so each call resolves
 * storage again and returns a new condition.
 */
package com.allevan.pelvalia.conditions;

import app.di.binding.BindingParams;
import app.util.DateParser;
import app.di.resolver.BindingResolver;

import localstorage.LocalStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

public final class VirtualAccessCardConditionCreator implements Function2 {

	public VirtualAccessCardConditionCreator() {

	}

	@Override
	public Object invoke(Object scope, Object params) {
		BindingResolver bindingScope = (BindingResolver) scope;
		BindingParams bindingParams = (BindingParams) params;
		Intrinsics.checkNotNullParameter(bindingScope, "<this>");
		// The binding params are only null-checked; the condition depends on nothing but the
		// resolved LocalStorage.
		Intrinsics.checkNotNullParameter(bindingParams, "it");
		Object[] args = new Object[0];
		// LocalStorage is resolved by its class with empty parameters, unwrapped, then passed to
		// the factory, which rejects a null storage.
		return VirtualAccessCardConditionFactory.FACTORY.invoke(DateParser.unwrap(
				bindingScope.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(args, 0)))
		));
	}

}
