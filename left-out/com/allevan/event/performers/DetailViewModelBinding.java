/*
 * Adapts a ServiceBindings instance to the two-argument provider shape. n casts the scope and
 * params, passes them to serviceBindings.n and returns that result cast to ViewModel.
 */
package com.allevan.event.performers;

import Sc.p_2;

import Tc.m_2;

import androidx.lifecycle.ViewModel;

import diregistry.BindingParams;

import discope.BindingScope;

import app.di2.ServiceBindings;

public final class DetailViewModelBinding implements p_2 {
    public final ServiceBindings serviceBindings;

    public DetailViewModelBinding(ServiceBindings serviceBindings) {
        this.serviceBindings = serviceBindings;
    }

    @Override
    public final Object n(Object receiver, Object argument) {
        BindingScope bindingScope = (BindingScope) receiver;
        BindingParams bindingParams = (BindingParams) argument;
        m_2.e(bindingScope, "$this$bindProvider");
        m_2.e(bindingParams, "params");
        // A result that is neither null nor a ViewModel fails here with ClassCastException.
        return (ViewModel) this.serviceBindings.n(bindingScope, bindingParams);
    }
}
