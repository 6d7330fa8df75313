/*
 * Adapts a BindingDefinition to the provider binding signature. invoke checks the resolver and
 * params with m_2.e, passes both to the definition and returns the definition's result as a
 * ViewModel.
 */
package com.allevan.maps.geomap;

import app.commands.BindingDefinition;

import kotlin.jvm.functions.Function2;

import Tc.m_2;

import androidx.lifecycle.ViewModel;

import app.di.binding.BindingParams;

import app.di.resolver.BindingResolver;

public final class ViewModelProviderBinding implements Function2 {
    /**
     * Set once in the constructor, and every invoke delegates to this same definition.
     */
    public final BindingDefinition definition;

    public ViewModelProviderBinding(BindingDefinition bindingDefinition) {
        this.definition = bindingDefinition;
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        BindingResolver bindingScope = (BindingResolver) scope;
        BindingParams bindingParams = (BindingParams) params;
        m_2.e(bindingScope, "$this$bindProvider");
        m_2.e(bindingParams, "params");
        BindingDefinition bindingDefinition = this.definition;
        // Whatever the definition returns is cast to ViewModel, so any other type fails here with a
        // ClassCastException.
        return (ViewModel) bindingDefinition.invoke(bindingScope, bindingParams);
    }
}
