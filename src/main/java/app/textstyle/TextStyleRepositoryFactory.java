/*
 * Constructor-style factory that wraps a TextStyleRepository in a new RepositoryContext; the
 * "recipe" binding uses its shared INSTANCE.
 */
package app.textstyle;

import Tc.l_2;
import Tc.m_2;

public final class TextStyleRepositoryFactory extends l_2 implements Sc.l_2 {
    /**
     * Arity 1 and the descriptor name RepositoryContext's one-argument constructor as the target.
     */
    public static final TextStyleRepositoryFactory INSTANCE = new TextStyleRepositoryFactory(1, RepositoryContext.class, "<init>", "<init>(Lcom/allevan/interfacekit/textstyle/subsystem/TextStyleRepository;)V", 0);

    public TextStyleRepositoryFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object f(Object p0) {
        com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository p02 = (com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository) p0;
        m_2.e(p02, "p0");
        return new RepositoryContext(p02);
    }
}
