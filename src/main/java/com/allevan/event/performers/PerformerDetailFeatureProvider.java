/*
 * Provider that FeatureRegistry receives for the performer detail feature. invoke casts the
 * resolver and params and reads PerformerDetailFeatureFactory.LOADED to initialize that class. It
 * returns a new PerformerDetailFeature on each call and makes no further use of either argument.
 */
package com.allevan.event.performers;

import kotlin.jvm.functions.Function2;

import Tc.m_2;

import diregistry.BindingParams;

import app.di.resolver.BindingResolver;

public final class PerformerDetailFeatureProvider implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object argument) {
        BindingResolver bindingScope = (BindingResolver) receiver;
        BindingParams bindingParams = (BindingParams) argument;
        m_2.e(bindingScope, "<this>");
        m_2.e(bindingParams, "it");
        int loaded = PerformerDetailFeatureFactory.LOADED;
        return new PerformerDetailFeature();
    }
}
