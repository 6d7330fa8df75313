/*
 * Registers the sample feature in the binding registry under SampleFeature's static key, with
 * SampleFeatureDefinition as the function that builds each SampleFeature. Nothing runs after
 * registration.
 */
package sample.feature;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import app.di.assembly.BindingsModule;

import app.di.registry.BindingRegistry;

import app.di.resolver.BindingResolver;

import features.FeatureRegistry;

public final class SampleBindings implements BindingsModule
{
	public SampleBindings()
	{
	}
	
	@Override
	public final void onBindingsRegistered(BindingResolver bindingScope)
	{
	}
	
	@Override
	public final void registerBindings(BindingRegistry bindingRegistry)
	{
		// Reading these static members loads SampleFeature and SampleFeatureFactory, so the key
		// and the constructor reference exist before the registry receives them.
		SampleFeature.Companion.getClass();
		FeatureKey key = SampleFeature.sampleKey;
		int index = SampleFeatureFactory.index;
		FeatureRegistry.register(bindingRegistry,
				key,
				new SampleFeatureDefinition());
	}
}
