/*
 * Widget collection source whose asset path is the inherited assetName, captured at construction.
 * Its file loading reads from the overrides directory derived from the context rather than from
 * the file it is given.
 */
package app.widgets4;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import Tc.m_2;

import android.content.Context;

import app.content.recipe.AssetGuard;

import java.io.File;

import configuration.WidgetCollectionConfigurationHolder;

public final class WidgetCollectionFileLoader extends WidgetCollectionSource implements AssetGuard {
    public final Context context;
    public final String collectionKey;

    public WidgetCollectionFileLoader(Context context, WidgetCollectionConfigurationHolder widgetCollectionConfigurationHolder) {
        super(widgetCollectionConfigurationHolder);
        m_2.e(context, "context");
        m_2.e(widgetCollectionConfigurationHolder, "widgetCollectionConfigurationHolder");
        this.context = context;
        // assetName is read after the superclass constructor has run and is copied once, so
        // getAssetPath keeps that value.
        this.collectionKey = assetName;
    }

    @Override
    public final String getAssetPath() {
        return this.collectionKey;
    }

    // Loads from the overrides directory instead of the given file.
    @Override
    public final Object loadFromFile(File file, Continuation<? super Unit> continuation) {
        Object loadFromFile = super.loadFromFile(AssetGuard.AssetOverrides.getOverridesDir(this, this.context), continuation);
        // A suspended result is handed back unchanged so the coroutine can resume later; any other
        // result is replaced by Unit.
        if (loadFromFile == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadFromFile;
        }
        return Unit.INSTANCE;
    }
}
