/*
 * Exposes the three-argument ActivitiesSearchProvider constructor as a Function3, reached through
 * INDEX by ActivityModule's search binding.
 */
package com.allevan.event.activity;

import kotlin.jvm.functions.Function3;
import com.allevan.interfacekit.links.resolver.LinkResolver;
import localization.LocalizationService2;
import app.activity.flow.ContentActivityRepository;

import com.allevan.event.searchProvider.ActivitiesSearchProvider;

import collect.ConstructorReferenceBase;

public final class ActivitiesSearchProviderConstructor extends ConstructorReferenceBase
    implements Function3 {
    
    /**
     * One shared instance; ActivityModule calls invoke on it instead of creating its own.
     */
    public static final ActivitiesSearchProviderConstructor INDEX = new ActivitiesSearchProviderConstructor(3, ActivitiesSearchProvider.class, "<init>", "<init>(Lcom/allevan/event/activity/data/repository/ActivityRepository;Lcom/allevan/core/localization/service/LocalizationService;Lcom/allevan/interfacekit/links/resolver/LinkResolver;)V", 0);
    
    public ActivitiesSearchProviderConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    /**
     * Arguments must arrive as repository, localization service, link resolver; each is cast to
     * its type, so a wrong order or type throws ClassCastException before the provider is built.
     */
    @Override
    public final Object invoke(Object repository, Object localization, Object resolver) {
        ContentActivityRepository contentActivityRepository = (ContentActivityRepository) repository;
        LocalizationService2 localizationService = (LocalizationService2) localization;
        LinkResolver linkResolver = (LinkResolver) resolver;
        return new ActivitiesSearchProvider(contentActivityRepository, localizationService, linkResolver);
    }
}
