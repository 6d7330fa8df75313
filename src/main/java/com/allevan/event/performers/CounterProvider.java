/*
 * Wraps a CounterBindings instance as the provider behind the performers Counter binding. n casts
 * the scope and params, forwards them to counterBindings.n and casts the result to Counter.
 */
package com.allevan.event.performers;

import Sc.p_2;

import Tc.m_2;

import com.allevan.interfacekit.counter.Counter;

import diregistry.BindingParams;

import discope.BindingScope;

import app.di2.CounterBindings;

public final class CounterProvider implements p_2 {
    /**
     * Set once in the constructor; PerformersBindings passes a new CounterBindings(0).
     */
    public final CounterBindings counterBindings;

    public CounterProvider(CounterBindings counterBindings) {
        this.counterBindings = counterBindings;
    }

    @Override
    public final Object n(Object receiver, Object argument) {
        BindingScope bindingScope = (BindingScope) receiver;
        BindingParams bindingParams = (BindingParams) argument;
        m_2.e(bindingScope, "$this$bindProvider");
        m_2.e(bindingParams, "params");
        return (Counter) this.counterBindings.n(bindingScope, bindingParams);
    }
}
