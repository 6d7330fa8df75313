package app.storage3;

import app.content.recipe.AssetGuard;

import Fc.D_2;

import Jc.d_2;

import Kc.a_2;

import Tc.m_2;

import app.base.DefaultHost;

import android.content.Context;

import java.io.File;

public final class ConfigurableFileStore extends LocationRecipe implements AssetGuard
{
    public final String name;
    public final Context context;
    
    public ConfigurableFileStore(final Context context, final DefaultHost configurationHolder) {
        m_2.e(context, "context");
        m_2.e(configurationHolder, "configurationHolder");
        super(configurationHolder);
        this.context = context;
        // key comes from the superclass and is read only after its constructor has run.
        this.name = key;
    }
    
    @Override
    public final String name() {
        return this.name;
    }
    
    @Override
    public final Object process(final File file, final d_2<? super D_2> continuation) {
        // The file argument is ignored, and the file resolved from the context is processed
        // instead.
        final Object result = super.process(AssetGuard.DefaultImpls.resolveFile(this, this.context), continuation);
        // A suspended marker is passed through unchanged, and a completed result becomes D_2.a.
        return (result == a_2.COROUTINE_SUSPENDED) ? result : D_2.a;
    }
}
