/*
 * Implements the sample feature. decodeParams turns JSON into SampleData using a Json instance
 * resolved from the service container. createLayout wraps that data in a SampleLayout fragment.
 * The RedirectionHash joins the image name and the text. Every instance reports the same static
 * key, so decodeParams must produce the SampleData that createLayout and getRedirectionHash later
 * cast their argument to.
 */
package sample.feature;

import app.log.Logger2;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import strings.StringConcat;

import kotlin.reflect.KClass;

import app.di.container.DefaultContainer;
import app.di.container.DefaultContainer;

import kotlinx.serialization.json.Json;

import parsing.DateParser;

import conditions.ConditionParameter;

import app.di.binding.BindingParams;

import collect.Intrinsics;
import collect.Reflection;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.sample.SampleData;
import com.allevan.interfacekit.sample.SampleLayoutData;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import feature.FeatureBase;

import samplelayout.SampleLayout;

import app.di.locator.ServiceLocator;

import kotlinx.serialization.SerializationException;

public final class SampleFeature extends FeatureBase
{
	public static final SampleFeatureCompanion Companion;
	public static final FeatureKey sampleKey;
	/**
	 * Instance copy of sampleKey, returned by getFeatureKey.
	 */
	public final FeatureKey key;
	
	static {
		SampleFeatureCompanion companion = new SampleFeatureCompanion();
		Companion = companion;
		sampleKey = new FeatureKey("InterfaceKit.Sample", 1);
	}
	
	public SampleFeature()
	{
		key = sampleKey;
	}
	
	/**
	 * Example: imageName "cat" and text "hi" give a hash whose string is "cat hi", keyed by
	 * sampleKey.
	 */
	public static RedirectionHash redirectionHashOf(SampleData params)
	{
		Intrinsics.checkNotNullParameter(params, "params");
		
		
		return new RedirectionHash(sampleKey,
				params.imageName + " " + params.text);
	}
	
	@Override
	public final FeatureKey getFeatureKey()
	{
		return key;
	}
	
	@Override
	public final Object decodeParams(JsonElement jsonElement)
	{
		Intrinsics.checkNotNullParameter(jsonElement, "params");
		ConditionParameter.Companion conditionCompanion = ConditionParameter.Companion;
		DefaultContainer container = ServiceLocator.getContainer();
		Unit unit = Unit.INSTANCE;
		KClass jsonClass = Reflection.factory.getOrCreateKotlinClass(Json.class);
		
		// Asks the container for the Json binding with empty parameters and unwraps the result
		// before using it for decoding.
		Json json = (Json) DateParser.unwrap(((DefaultContainer) container).resolve(jsonClass,
				unit,
				new BindingParams(Arrays.copyOf(new Object[0], 0))));
		Object decoded;
		try
		{
			decoded = json.decodeFromJsonElement(SampleData.Companion.serializer(), jsonElement);
		}
		catch (SerializationException exception)
		{
			// Logs the serializer's message through the container's logger, then rethrows it, so
			// callers still see the decoding failure.
			Logger2.logError(((DefaultContainer) ServiceLocator.getContainer()).logger,
					StringConcat.concat("JsonElement decoding of ",
							conditionCompanion.getClass(),
							" went wrong: ",
							exception.getMessage()),
					null,
					new Object[0],
					6);
			throw exception;
		}
		return (SampleData) decoded;
	}
	
	@Override
	public final Fragment createLayout(Object params)
	throws NoSuchMethodException
	{
		// A non-SampleData argument fails here with ClassCastException. A null passes the cast and
		// is rejected by the check below.
		SampleData sampleData = (SampleData) params;
		Intrinsics.checkNotNullParameter(sampleData, "params");
		Object layoutCompanion = SampleLayout.Companion;
		// The layout gets the same hash that getRedirectionHash would return for these params.
		return new SampleLayout(new SampleLayoutData(sampleData.text,
				sampleData.imageName,
				redirectionHashOf(sampleData)));
	}
	
	@Override
	public final RedirectionHash getRedirectionHash(Object o)
	{
		return redirectionHashOf((SampleData) o);
	}
	
	public static final class SampleFeatureCompanion {
	}
}
