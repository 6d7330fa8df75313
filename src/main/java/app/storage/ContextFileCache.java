/*
 * Recipe cache that sends each write into an overrides directory resolved from the Android Context
 * instead of the file it is given. It reports as its asset path the inherited path captured when
 * it is constructed.
 */
package app.storage;

import app.content.recipe.AssetGuard;

import android.content.Context;

import com.allevan.interfacekit.onboarding.recipe.OnboardingConfigurationHolder;
import com.allevan.interfacekit.onboarding.recipe.RecipeCache;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContextFileCache extends RecipeCache implements AssetGuard {
    public final Context context;
    public final String directory;

    public ContextFileCache(Context context, OnboardingConfigurationHolder configurationHolder) {
        super(configurationHolder);
        this.context = context;
        // Copies the inherited path after the superclass constructor has run, so it holds whatever
        // value that constructor left.
        this.directory = path;
    }

    // Writes into the overrides directory resolved from the context instead of the given file.
    @Override
    public final Object writeFile(File file, Continuation<? super Unit> continuation) {
        Object result = super.writeFile(AssetGuard.AssetOverrides.getOverridesDir(this, context), continuation);
        // The suspension marker has to be passed through unchanged so the coroutine can resume
        // later; only a finished write becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String getAssetPath() {
        return directory;
    }
}
