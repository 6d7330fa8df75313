package sample.feature;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import modules.BindingsModule;

import bindings.BindingRegistry;

import scopes.BindingScope;

import registry.FeatureRegistry;

/**
 * Binding module that registers SampleFeature under its shared key; nothing else happens after
 * registration.
 */
public final class SampleBindings implements BindingsModule
{
	public SampleBindings()
	{
	}
	
	@Override
	public final void onBindingsRegistered(BindingScope bindingScope)
	{
	}
	
	@Override
	public final void registerBindings(BindingRegistry bindingRegistry)
	{
		SampleFeature.Companion.getClass();
		FeatureKey key = SampleFeature.sampleKey;
		int index = SampleFeatureFactory.index;
		// Reading SampleFeatureFactory.index first runs that class's static initializer.
		FeatureRegistry.registerFeature(bindingRegistry,
				key,
				new SampleFeatureDefinition());
	}
}
