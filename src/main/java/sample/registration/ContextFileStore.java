/*
 * Registration recipe that saves into the asset overrides directory derived from the Android
 * Context. It reports as its asset path the inherited assetPath captured at construction. saveFile
 * hands that directory to the superclass's saveFile. If the call suspends, it returns the
 * suspension marker unchanged so the coroutine can resume later; otherwise it returns Unit.
 */
package sample.registration;

import app.content.recipe.AssetGuard;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import collect.Intrinsics;

import android.content.Context;

import recipe.RegistrationRecipe;

import java.io.File;

public final class ContextFileStore extends RegistrationRecipe implements AssetGuard
{
	public final String storageName;
	public final Context context;
	
	public ContextFileStore(Context context,
			RegistrationConfigurationHolder registrationConfigurationHolder)
	{
		super(registrationConfigurationHolder);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(registrationConfigurationHolder,
				"registrationConfigurationHolder");
		
		this.context = context;
		// Captured after the superclass constructor has run, so getAssetPath keeps returning the
		// value assetPath held at that moment.
		storageName = assetPath;
	}
	
	@Override
	public final Object saveFile(File file, Continuation<? super Unit> continuation)
	{
		Object saveFile = super.saveFile(
				AssetGuard.AssetOverrides.getOverridesDir(this,
						context), continuation);
		// Returning the suspension marker tells the caller's coroutine machinery to wait. Any
		// other result means the save completed.
		if (saveFile == CoroutineSingletons.COROUTINE_SUSPENDED)
			return saveFile;
		return Unit.INSTANCE;
	}
	
	@Override
	public final String getAssetPath()
	{
		return storageName;
	}
}
