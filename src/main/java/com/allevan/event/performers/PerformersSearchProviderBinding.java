/*
 * Builds a PerformersSearchProvider when the search entry parser binding is resolved. n looks up a
 * PerformerRepository, a LocalizationService and a LinkResolver in the given scope, each under the
 * default tag D_2.a with fresh empty parameters. It passes them in that order to
 * PerformersSearchProviderFactory.e.
 */
package com.allevan.event.performers;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.I_2;
import Tc.m_2;

import app.di.binding.BindingParams;

import discope.BindingScope;

import java.util.Arrays;

import com.allevan.interfacekit.links.resolver.LinkResolver;

import localization.LocalizationService;

import app.performers2.PerformerRepository;

import util.DateParser;

public final class PerformersSearchProviderBinding implements p_2 {
    @Override
    public final Object n(Object receiver, Object argument) {
        BindingScope bindingScope = (BindingScope) receiver;
        BindingParams bindingParams = (BindingParams) argument;
        m_2.e(bindingScope, "<this>");
        m_2.e(bindingParams, "it");
        PerformersSearchProviderFactory performersSearchProviderFactory = PerformersSearchProviderFactory.INSTANCE;
        Object[] repositoryArguments = new Object[0];
        Object defaultTag = D_2.a;
        I_2 reflection = H_2.a;
        // Each lookup result goes through DateParser.requireValue before use, and the incoming
        // bindingParams are never forwarded to these lookups.
        Object performerRepository = DateParser.requireValue(bindingScope.resolve(reflection.b(PerformerRepository.class), defaultTag, new BindingParams(Arrays.copyOf(repositoryArguments, 0))));
        Object[] localizationArguments = new Object[0];
        Object localizationService = DateParser.requireValue(bindingScope.resolve(reflection.b(LocalizationService.class), defaultTag, new BindingParams(Arrays.copyOf(localizationArguments, 0))));
        Object[] linkResolverArguments = new Object[0];
        // The argument order must match e, which casts its first, second and third arguments to
        // repository, localization service and link resolver respectively.
        return performersSearchProviderFactory.e(performerRepository, localizationService, DateParser.requireValue(bindingScope.resolve(reflection.b(LinkResolver.class), defaultTag, new BindingParams(Arrays.copyOf(linkResolverArguments, 0)))));
    }
}
