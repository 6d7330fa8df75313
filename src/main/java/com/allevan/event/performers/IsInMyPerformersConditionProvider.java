/*
 * Wraps a MiscBindings instance as the provider registered under
 * IsInMyPerformersCondition.conditionKey. n casts its arguments, forwards them to miscBindings.n
 * and casts the result to JsonCondition.
 */
package com.allevan.event.performers;

import Sc.p_2;

import Tc.m_2;

import app.conditions.JsonCondition;

import diregistry.BindingParams;

import discope.BindingScope;

import app.di2.MiscBindings;

public final class IsInMyPerformersConditionProvider implements p_2 {
    public final MiscBindings miscBindings;

    public IsInMyPerformersConditionProvider(MiscBindings miscBindings) {
        this.miscBindings = miscBindings;
    }

    @Override
    public final Object n(Object receiver, Object argument) {
        BindingScope bindingScope = (BindingScope) receiver;
        BindingParams bindingParams = (BindingParams) argument;
        m_2.e(bindingScope, "$this$bindProvider");
        m_2.e(bindingParams, "params");
        // A non-null result of any other type fails here with ClassCastException.
        return (JsonCondition) this.miscBindings.n(bindingScope, bindingParams);
    }
}
