/*
 * Constructor-style factory that turns an AssetsStorageManager into a new
 * AssetsTextStyleRepository; AssetsRepositoryBinding calls f on the shared INSTANCE.
 */
package app.textstyle;

import app.assets.AssetsStorageManager;

import Tc.l_2;
import Tc.m_2;

public final class AssetsTextStyleFactory extends l_2 implements Sc.l_2 {
    /**
     * Arity 1, the repository class as owner, and the descriptor of its one-argument constructor
     * describe the constructor that f calls.
     */
    public static final AssetsTextStyleFactory INSTANCE = new AssetsTextStyleFactory(1, com.allevan.interfacekit.textstyle.subsystem.AssetsTextStyleRepository.class, "<init>", "<init>(Lcom/allevan/core/asset/manager/AssetsStorageManager;)V", 0);

    public AssetsTextStyleFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object f(Object p0) {
        AssetsStorageManager p02 = (AssetsStorageManager) p0;
        m_2.e(p02, "p0");
        return new com.allevan.interfacekit.textstyle.subsystem.AssetsTextStyleRepository(p02);
    }
}
