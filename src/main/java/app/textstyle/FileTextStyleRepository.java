/*
 * Repository context that ignores the file handed to load and loads from the asset overrides
 * directory, which it resolves through its Android Context. It reports the asset path it captured
 * at construction.
 */
package app.textstyle;

import app.content.recipe.AssetGuard;

import kotlin.Unit;

import Tc.m_2;

import android.content.Context;

import java.io.File;

/**
 * A {@link RepositoryContext} that loads its text styles from the overrides directory
 * instead of the file it is given.
 */
public final class FileTextStyleRepository extends RepositoryContext implements AssetGuard {
    public final Context context;
    /**
     * Field initializers run after super(textStyleRepository) returns, so this holds assetPath as
     * it stood at that point.
     */
    public final String directoryName = assetPath;

    public FileTextStyleRepository(Context context, com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository textStyleRepository) {
        super(textStyleRepository);
        m_2.e(context, "context");
        m_2.e(textStyleRepository, "textStyleRepository");
        this.context = context;
    }

    @Override
    public final Object load(File file, kotlin.coroutines.Continuation<? super Unit> $completion) {
        Object objLoad = super.load(AssetGuard.AssetOverrides.getOverridesDir(this, this.context), $completion);
        // A suspended super.load returns COROUTINE_SUSPENDED, which must be passed up so the
        // coroutine can resume later; any completed result is replaced by Unit.
        return objLoad == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objLoad : Unit.INSTANCE;
    }

    @Override
    public final String getAssetPath() {
        return this.directoryName;
    }
}
