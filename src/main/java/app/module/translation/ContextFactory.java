package app.module.translation;

import kotlin.jvm.internal.FunctionReferenceImpl;
import Tc.m_2;

import translation.TranslationRepository;

import localization.ContentLocalizationService;

import kotlin.jvm.functions.Function2;

import android.content.Context;

public final class ContextFactory extends FunctionReferenceImpl implements Function2 {
    /**
     * Arity 2 and the descriptor give the order Context, then TranslationRepository, which n uses
     * and ContextRepositoryResolver supplies.
     */
    public static final ContextFactory INSTANCE = new ContextFactory(2, ContentLocalizationService.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/localization/translation/TranslationRepository;)V", 0);

    public ContextFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        m_2.e((Context) obj, "p0");
        m_2.e((TranslationRepository) obj2, "p1");
        // A wrong argument type throws ClassCastException here.
        return new ContentLocalizationService((Context) obj, (TranslationRepository) obj2);
    }
}
