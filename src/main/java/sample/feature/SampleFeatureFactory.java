/*
 * Zero-argument reference to SampleFeature's no-arg constructor; each invoke builds a new
 * SampleFeature. Other classes read index so that this class is loaded and its static block has
 * run.
 */
package sample.feature;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

public final class SampleFeatureFactory
extends FunctionReferenceImpl
implements Function0
{
	public static final int index;
	
	// Creates the constructor reference once when the class is loaded.
	static {
		index = 0;
		new SampleFeatureFactory(0, SampleFeature.class, "<init>", "<init>()V", 0);
	}
	
	public SampleFeatureFactory(int arity, Class owner, String name, String signature, int flags)
	{
		super(arity, owner, name, signature, flags);
	}
	
	@Override
	public final Object invoke()
	{
		return new SampleFeature();
	}
}
