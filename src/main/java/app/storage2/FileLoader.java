package app.storage2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.content.recipe.AssetGuard;
import collect.Intrinsics;
import editorial.EditorialPageSource;

import android.content.Context;

import java.io.File;

/**
 * An overridable storage service loader.
 */
public final class FileLoader extends EditorialPageService implements AssetGuard {

    /**
     * The context instance.
     */
    public final Context context;

    /**
     * The assets path.
     */
    public final String path;

    /**
     * Creates an instance with the context and the repository instance.
     */
    public FileLoader(Context context, EditorialPageSource repository) {
        super(repository);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.context = context;
        this.path = assetPath;
    }

    /**
     * Loads from the overrides directory instead of the given file.
     */
    @Override
    public Object loadFile(File file, Continuation<? super Unit> continuation) {
        // The given file is ignored; loading always reads the overrides directory for this
        // context.
        Object file2 = super.loadFile(AssetGuard.AssetOverrides.getOverridesDir(this, this.context), continuation);
        // Pass the suspension marker through so the caller resumes later; otherwise loading
        // finished and the result is Unit.
        return file2 == CoroutineSingletons.COROUTINE_SUSPENDED ? file2 : Unit.INSTANCE;
    }

    /**
     * Fixed at construction and never reassigned.
     */
    @Override
    public String getAssetPath() {
        return path;
    }
}
