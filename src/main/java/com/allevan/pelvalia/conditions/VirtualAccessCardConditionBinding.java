/*
 * Adapter used by ConditionsModule for virtual-access-card conditions. invoke casts its arguments
 * to a BindingResolver and BindingParams and rejects null for either. It then passes both to the
 * wrapped VirtualAccessCardConditionCreator and returns its result unchanged.
 */
package com.allevan.pelvalia.conditions;

import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class VirtualAccessCardConditionBinding implements Function2 {
	public final VirtualAccessCardConditionCreator creator;

	public VirtualAccessCardConditionBinding(VirtualAccessCardConditionCreator virtualAccessCardConditionCreator) {
		super();
		this.creator = virtualAccessCardConditionCreator;
	}

	@Override
	public Object invoke(Object scope, Object params) {
		BindingResolver bindingScope = (BindingResolver) scope;
		BindingParams bindingParams = (BindingParams) params;

		Intrinsics.checkNotNullParameter(bindingScope, "$this$bindProvider");
		Intrinsics.checkNotNullParameter(bindingParams, "params");

		return creator.invoke(bindingScope, bindingParams);
	}
}
