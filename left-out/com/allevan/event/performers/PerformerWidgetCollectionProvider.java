/*
 * Builds a PerformerWidgetCollection on demand. n resolves a PerformerRepository from the given
 * scope under the default tag with empty parameters, passes the result through
 * DateParser.requireValue and hands it to the shared PerformerWidgetCollectionFactory.
 */
package com.allevan.event.performers;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import diregistry.BindingParams;

import discope.BindingScope;

import java.util.Arrays;

import app.performers2.PerformerRepository;

import util.DateParser;

public final class PerformerWidgetCollectionProvider implements p_2 {
    @Override
    public final Object n(Object receiver, Object argument) {
        BindingScope bindingScope = (BindingScope) receiver;
        BindingParams bindingParams = (BindingParams) argument;
        m_2.e(bindingScope, "<this>");
        m_2.e(bindingParams, "it");
        PerformerWidgetCollectionFactory performerWidgetCollectionFactory = PerformerWidgetCollectionFactory.INSTANCE;
        Object[] noArguments = new Object[0];
        D_2 defaultTag = D_2.a;
        // The incoming bindingParams are not forwarded; the repository lookup gets its own empty
        // BindingParams.
        return performerWidgetCollectionFactory.f(DateParser.requireValue(bindingScope.resolve(H_2.a.b(PerformerRepository.class), defaultTag, new BindingParams(Arrays.copyOf(noArguments, 0)))));
    }
}
