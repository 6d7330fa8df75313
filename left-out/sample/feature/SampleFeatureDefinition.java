package sample.feature;

import bindings.BindingParams;

import collect.Intrinsics;

import functions.Function2;

import scopes.BindingScope;

/**
 * Binding factory for SampleFeature: scope and params must be non-null, and each call returns a
 * new instance.
 */
public final class SampleFeatureDefinition implements Function2
{
	@Override
	public final Object invoke(Object scope, Object params)
	{
		BindingScope bindingScope = (BindingScope) scope;
		BindingParams bindingParams = (BindingParams) params;
		Intrinsics.checkNotNullParameter(bindingScope, "<this>");
		Intrinsics.checkNotNullParameter(bindingParams, "it");
		int index = SampleFeatureFactory.index;
		return new SampleFeature();
	}
}
