package app.module.translation;

import Ee.b_2;

import service.TranslationService;

import translation.TranslationRepository;

import Sc.p_2;

import Tc.l_2;
import Tc.m_2;

public final class JsonRepositoryFactory extends l_2 implements p_2 {
    /**
     * Arity 2 and the descriptor give the order Json, then TranslationRepository, which n uses and
     * JsonRepositoryResolver supplies.
     */
    public static final JsonRepositoryFactory INSTANCE = new JsonRepositoryFactory(2, TranslationService.class, "<init>", "<init>(Lkotlinx/serialization/json/Json;Lcom/allevan/core/localization/translation/TranslationRepository;)V", 0);

    public JsonRepositoryFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // Sc.p_2
    public Object n(Object obj, Object obj2) {
        m_2.e((b_2) obj, "p0");
        m_2.e((TranslationRepository) obj2, "p1");
        // Swapping the arguments makes the casts throw.
        return new TranslationService((b_2) obj, (TranslationRepository) obj2);
    }
}
