/*
 * Supplies an asset path and runs the inherited location recipe processing against an asset
 * overrides directory instead of the file it is handed.
 */
package app.storage3;

import app.content.recipe.AssetGuard;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import Tc.m_2;

import locationconfig.LocationConfigurationHolder;

import android.content.Context;

import java.io.File;

public final class ConfigurableFileStore extends LocationRecipe implements AssetGuard
{
    public final String name;
    public final Context context;
    
    public ConfigurableFileStore(final Context context, final LocationConfigurationHolder configurationHolder) {
        super(configurationHolder);
        m_2.e(context, "context");
        m_2.e(configurationHolder, "configurationHolder");
        this.context = context;
        // name copies key once super(configurationHolder) has completed, and getAssetPath returns
        // that copy.
        this.name = key;
    }
    
    @Override
    public final String getAssetPath() {
        return this.name;
    }
    
    @Override
    public final Object process(final File file, final Continuation<? super Unit> continuation) {
        // The file argument is ignored. The overrides directory comes from
        // AssetGuard.AssetOverrides for this store and its saved context, which is why the
        // constructor keeps the context.
        final Object result = super.process(AssetGuard.AssetOverrides.getOverridesDir(this, this.context), continuation);
        // A suspended marker is passed through unchanged, and a completed result becomes Unit.INSTANCE.
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
    }
}
