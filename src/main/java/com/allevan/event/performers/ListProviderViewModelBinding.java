/*
 * Wraps a ScheduleListViewModelProvider as the ViewModel provider qualified by the ListViewModel
 * class. n casts the scope and params, forwards both unchanged to provider.n and returns the
 * result cast to ViewModel.
 */
package com.allevan.event.performers;

import Sc.p_2;

import Tc.m_2;

import androidx.lifecycle.ViewModel;

import diregistry.BindingParams;

import discope.BindingScope;

import app.di2.ScheduleListViewModelProvider;

public final class ListProviderViewModelBinding implements p_2 {
    /**
     * Assigned only in the constructor; PerformersBindings supplies a new
     * ScheduleListViewModelProvider(0).
     */
    public final ScheduleListViewModelProvider provider;

    public ListProviderViewModelBinding(ScheduleListViewModelProvider scheduleListViewModelProvider) {
        this.provider = scheduleListViewModelProvider;
    }

    @Override
    public final Object n(Object receiver, Object argument) {
        BindingScope bindingScope = (BindingScope) receiver;
        BindingParams bindingParams = (BindingParams) argument;
        m_2.e(bindingScope, "$this$bindProvider");
        m_2.e(bindingParams, "params");
        return (ViewModel) this.provider.n(bindingScope, bindingParams);
    }
}
