package app.textstyle;

import app.content.recipe.AssetGuard;

import Fc.D_2;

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
     * Field initializers run after super(), so this captures assetPath as the parent constructor
     * left it.
     */
    public final String directoryName = assetPath;

    public FileTextStyleRepository(Context context, com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository textStyleRepository) {
        super(textStyleRepository);
        m_2.e(context, "context");
        m_2.e(textStyleRepository, "textStyleRepository");
        this.context = context;
    }

    @Override
    public final Object load(File file, Jc.d_2<? super D_2> $completion) {
        // The passed file is ignored. Loading always reads the overrides directory for this
        // context.
        Object objLoad = super.load(AssetGuard.DefaultImpls.getOverridesDir(this, this.context), $completion);
        // Passes the suspension marker through so the caller suspends. Otherwise the call
        // completes with D_2.a.
        return objLoad == Kc.a_2.COROUTINE_SUSPENDED ? objLoad : D_2.a;
    }

    @Override
    public final String getAssetPath() {
        return this.directoryName;
    }
}
