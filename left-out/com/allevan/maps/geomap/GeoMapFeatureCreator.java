package com.allevan.maps.geomap;

import Sc.p_2;

import Tc.m_2;

import bindings.BindingParams;

import scope.BindingScope;

public final class GeoMapFeatureCreator implements p_2 {
    @Override
    public final Object n(Object scope, Object params) {
        BindingScope bindingScope = (BindingScope) scope;
        BindingParams bindingParams = (BindingParams) params;
        m_2.e(bindingScope, "<this>");
        m_2.e(bindingParams, "it");
        // Reading the field initializes the constructor reference class.
        int i = GeoMapConstructorReference.ARITY;
        return new GeoMapFeature();
    }
}
