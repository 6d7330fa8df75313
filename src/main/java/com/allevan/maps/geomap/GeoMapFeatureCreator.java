/*
 * Binding factory for the geomap feature. It checks the resolver and params with m_2.e, uses
 * neither otherwise, and returns a new GeoMapFeature on each call.
 */
package com.allevan.maps.geomap;

import kotlin.jvm.functions.Function2;

import Tc.m_2;

import app.di.binding.BindingParams;

import app.di.resolver.BindingResolver;

public final class GeoMapFeatureCreator implements Function2 {
    @Override
    public final Object invoke(Object scope, Object params) {
        BindingResolver bindingScope = (BindingResolver) scope;
        BindingParams bindingParams = (BindingParams) params;
        m_2.e(bindingScope, "<this>");
        m_2.e(bindingParams, "it");
        // Reading ARITY makes sure GeoMapConstructorReference's static block has run.
        int i = GeoMapConstructorReference.ARITY;
        return new GeoMapFeature();
    }
}
