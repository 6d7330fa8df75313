/*
 * Adapter that lets a CustomAnswerDefinition act as the provider function for custom-answer
 * conditions. invoke casts its arguments to a BindingResolver and BindingParams and rejects null
 * for either with NullPointerException. It then returns whatever the definition builds from them.
 */
package com.allevan.pelvalia.conditions;

import app.di.binding.BindingParams;
import deferredcommand.CustomAnswerDefinition;
import app.di.resolver.BindingResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CustomAnswerConditionBinding implements Function2 {
	public final CustomAnswerDefinition definition;

	public CustomAnswerConditionBinding(CustomAnswerDefinition customAnswerDefinition) {
		super();
		this.definition = customAnswerDefinition;
	}

	@Override
	public Object invoke(Object scope, Object params) {
		BindingResolver bindingScope = (BindingResolver) scope;
		BindingParams bindingParams = (BindingParams) params;

		Intrinsics.checkNotNullParameter(bindingScope, "$this$bindProvider");
		Intrinsics.checkNotNullParameter(bindingParams, "params");

		return definition.invoke(bindingScope, bindingParams);
	}
}
