package com.allevan.maps.geomap;

import app.commands.BindingDefinition;

import Sc.p_2;

import Tc.m_2;

import androidx.lifecycle.T_2;

import bindings.BindingParams;

import scope.BindingScope;

/**
 * Provider that delegates view model creation to the stored binding definition.
 */
public final class ViewModelProviderBinding implements p_2 {
    public final BindingDefinition definition;

    public ViewModelProviderBinding(BindingDefinition bindingDefinition) {
        this.definition = bindingDefinition;
    }

    @Override
    public final Object n(Object scope, Object params) {
        BindingScope bindingScope = (BindingScope) scope;
        BindingParams bindingParams = (BindingParams) params;
        m_2.e(bindingScope, "$this$bindProvider");
        m_2.e(bindingParams, "params");
        BindingDefinition bindingDefinition = this.definition;
        // Whatever the definition returns is cast to T_2, so any other type fails here with a
        // ClassCastException.
        return (T_2) bindingDefinition.n(bindingScope, bindingParams);
    }
}
