/*
 * Constructor-style factory for FileTextStyleRepository. n takes a Context and then a
 * TextStyleRepository, in that order, and builds the override repository; RecipeOverrideBinding
 * calls it on the shared INSTANCE.
 */
package app.textstyle;

import Sc.p_2;

import Tc.l_2;
import Tc.m_2;

import android.content.Context;

public final class FontFileRepositoryFactory extends l_2 implements p_2 {
    /**
     * Arity 2 matches the two constructor arguments named in the descriptor.
     */
    public static final FontFileRepositoryFactory INSTANCE = new FontFileRepositoryFactory(2, FileTextStyleRepository.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/interfacekit/textstyle/subsystem/TextStyleRepository;)V", 0);

    public FontFileRepositoryFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object n(Object p0, Object p1) {
        Context p02 = (Context) p0;
        com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository p12 = (com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository) p1;
        m_2.e(p02, "p0");
        m_2.e(p12, "p1");
        return new FileTextStyleRepository(p02, p12);
    }
}
