/*
 * Holds one shared function-reference object whose two-argument invoke casts its inputs to Json
 * and TranslationRepository and returns a new TranslationService; JsonRepositoryResolver feeds it
 * values resolved in that same order.
 */
package app.module.translation;

import kotlinx.serialization.json.Json;

import service.TranslationService;

import translation.TranslationRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import Tc.m_2;

public final class JsonRepositoryFactory extends FunctionReferenceImpl implements Function2 {
    /**
     * Arity 2 and the descriptor's parameter list follow the two casts in invoke.
     */
    public static final JsonRepositoryFactory INSTANCE = new JsonRepositoryFactory(2, TranslationService.class, "<init>", "<init>(Lkotlinx/serialization/json/Json;Lcom/allevan/core/localization/translation/TranslationRepository;)V", 0);

    public JsonRepositoryFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        m_2.e((Json) obj, "p0");
        m_2.e((TranslationRepository) obj2, "p1");
        return new TranslationService((Json) obj, (TranslationRepository) obj2);
    }
}
