package app.feature.search;

import Sc.p_2;

import Tc.m_2;

import app.binding.BindingParams;
import app.injection.InjectionScope;

/**
 * Ignores the scope and params and returns a new SearchFeature on every call.
 */
public final class SearchFeatureCreator implements p_2 {
    @Override
    public final Object n(Object receiver, Object arguments) {
        m_2.e((InjectionScope) receiver, "<this>");
        m_2.e((BindingParams) arguments, "it");



        int index = SearchFeatureProvider.index;
        return new SearchFeature();
    }
}
