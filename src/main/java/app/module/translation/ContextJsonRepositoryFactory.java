/*
 * Provides one shared function-reference object whose e call casts three arguments to Context,
 * Json and TranslationRepository, in that order, and returns a new TranslationServiceFactory built
 * from them; ContextJsonRepositoryResolver invokes it with values resolved from a BindingResolver.
 */
package app.module.translation;

import service.TranslationServiceFactory;

import Sc.q_2;

import Tc.l_2;
import Tc.m_2;

import kotlinx.serialization.json.Json;

import translation.TranslationRepository;

import android.content.Context;

public final class ContextJsonRepositoryFactory extends l_2 implements q_2 {
    /**
     * Arity 3 and the constructor descriptor must agree with the three parameters e takes.
     */
    public static final ContextJsonRepositoryFactory INSTANCE = new ContextJsonRepositoryFactory(3, TranslationServiceFactory.class, "<init>", "<init>(Landroid/content/Context;Lkotlinx/serialization/json/Json;Lcom/allevan/core/localization/translation/TranslationRepository;)V", 0);

    public ContextJsonRepositoryFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // Sc.q_2
    public Object e(Object obj, Object obj2, Object obj3) {
        m_2.e((Context) obj, "p0");
        m_2.e((Json) obj2, "p1");
        m_2.e((TranslationRepository) obj3, "p2");
        return new TranslationServiceFactory((Context) obj, (Json) obj2, (TranslationRepository) obj3);
    }
}
