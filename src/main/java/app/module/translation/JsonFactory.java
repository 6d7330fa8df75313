/*
 * Holds one shared function-reference object whose single-argument invoke builds a
 * TranslationRepositoryImpl from a Json; JsonResolver calls it to satisfy the
 * TranslationRepository binding.
 */
package app.module.translation;

import kotlin.jvm.internal.FunctionReferenceImpl;
import Tc.m_2;

import kotlinx.serialization.json.Json;

import translation.TranslationRepositoryImpl;

public final class JsonFactory extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    /**
     * Arity 1 matches invoke's one argument, the Json passed to the constructor.
     */
    public static final JsonFactory INSTANCE = new JsonFactory(1, TranslationRepositoryImpl.class, "<init>", "<init>(Lkotlinx/serialization/json/Json;)V", 0);

    public JsonFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        m_2.e((Json) obj, "p0");
        // obj must be a Json, or the cast throws.
        return new TranslationRepositoryImpl((Json) obj);
    }
}
