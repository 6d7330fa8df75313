/*
 * Exposes one shared function-reference object, INSTANCE, whose n call casts its two arguments to
 * Context and TranslationRepository and returns a new ContentLocalizationService built from them.
 */
package app.module.translation;

import Tc.l_2;
import Tc.m_2;

import translation.TranslationRepository;

import localization.ContentLocalizationService;

import Sc.p_2;

import android.content.Context;

public final class ContextFactory extends l_2 implements p_2 {
    /**
     * The leading 2 is the number of arguments n accepts; the descriptor string names the matching
     * constructor.
     */
    public static final ContextFactory INSTANCE = new ContextFactory(2, ContentLocalizationService.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/localization/translation/TranslationRepository;)V", 0);

    public ContextFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // Sc.p_2
    public Object n(Object obj, Object obj2) {
        m_2.e((Context) obj, "p0");
        m_2.e((TranslationRepository) obj2, "p1");
        return new ContentLocalizationService((Context) obj, (TranslationRepository) obj2);
    }
}
