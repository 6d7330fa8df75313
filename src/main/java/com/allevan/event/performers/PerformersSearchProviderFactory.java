/*
 * A shared, stateless three-argument factory for PerformersSearchProvider. e casts its arguments
 * to a PerformerRepository, a LocalizationService and a LinkResolver, then constructs the provider
 * from them in that order.
 */
package com.allevan.event.performers;

import Sc.q_2;

import Tc.l_2;
import Tc.m_2;

import com.allevan.event.searchProvider.PerformersSearchProvider;

import com.allevan.interfacekit.links.resolver.LinkResolver;

import localization.LocalizationService;

import app.performers2.PerformerRepository;

public final class PerformersSearchProviderFactory extends l_2 implements q_2 {
    /**
     * The single instance, read by PerformersSearchProviderBinding. The arity 3, owner class and
     * constructor signature are only handed to the l_2 superclass.
     */
    public static final PerformersSearchProviderFactory INSTANCE = new PerformersSearchProviderFactory(3, PerformersSearchProvider.class, "<init>",
            "<init>(Lcom/allevan/event/performers/data/repository/PerformerRepository;Lcom/allevan/core/localization/service/LocalizationService;Lcom/allevan/interfacekit/links/resolver/LinkResolver;)V",
            0);

    @Override
    public final Object e(Object first, Object second, Object third) {
        // A wrong type in any position fails here with ClassCastException before any provider is
        // built.
        PerformerRepository performerRepository = (PerformerRepository) first;
        LocalizationService localizationService = (LocalizationService) second;
        LinkResolver linkResolver = (LinkResolver) third;
        m_2.e(performerRepository, "p0");
        m_2.e(localizationService, "p1");
        m_2.e(linkResolver, "p2");
        return new PerformersSearchProvider(performerRepository, localizationService, linkResolver);
    }

    public PerformersSearchProviderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
