package app.module.translation;

import Tc.l_2;
import Tc.m_2;

import Ee.b_2;

import translation.TranslationRepositoryImpl;

public final class JsonFactory extends l_2 implements Sc.l_2 {
    /**
     * Describes the one-argument TranslationRepositoryImpl constructor that f calls. Keep the
     * arity and descriptor in step with it.
     */
    public static final JsonFactory INSTANCE = new JsonFactory(1, TranslationRepositoryImpl.class, "<init>", "<init>(Lkotlinx/serialization/json/Json;)V", 0);

    public JsonFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // Sc.l_2
    public Object f(Object obj) {
        m_2.e((b_2) obj, "p0");
        // obj must be a b_2, or the cast throws.
        return new TranslationRepositoryImpl((b_2) obj);
    }
}
