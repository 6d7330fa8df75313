/*
 * Provider for OtherFeature. n casts its arguments, reads OtherFeatureFactory.LOADED so that class
 * is initialized first, and returns a new OtherFeature on each call.
 */
package com.allevan.event.performers;

import Sc.p_2;

import Tc.m_2;

import diregistry.BindingParams;

import discope.BindingScope;

public final class OtherFeatureProvider implements p_2 {
    @Override
    public final Object n(Object receiver, Object argument) {
        BindingScope bindingScope = (BindingScope) receiver;
        BindingParams bindingParams = (BindingParams) argument;
        m_2.e(bindingScope, "<this>");
        m_2.e(bindingParams, "it");
        int loaded = OtherFeatureFactory.LOADED;
        return new OtherFeature();
    }
}
