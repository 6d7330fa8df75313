/*
 * Factory function the binding registry calls to build a SampleFeature. It checks that the scope
 * and params are non-null but otherwise ignores them, and returns a new instance on each call.
 */
package sample.feature;

import app.di.binding.BindingParams;

import collect.Intrinsics;

import functions.Function2;

import app.di.resolver.BindingResolver;

public final class SampleFeatureDefinition implements Function2
{
	@Override
	public final Object invoke(Object scope, Object params)
	{
		BindingResolver bindingScope = (BindingResolver) scope;
		BindingParams bindingParams = (BindingParams) params;
		Intrinsics.checkNotNullParameter(bindingScope, "<this>");
		Intrinsics.checkNotNullParameter(bindingParams, "it");
		int index = SampleFeatureFactory.index;
		return new SampleFeature();
	}
}
