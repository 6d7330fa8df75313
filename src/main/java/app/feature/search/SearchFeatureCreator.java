/*
 * A two-argument function that checks its resolver receiver and params argument, then returns a
 * new SearchFeature on every call.
 */
package app.feature.search;

import kotlin.jvm.functions.Function2;

import Tc.m_2;

import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;

public final class SearchFeatureCreator implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object arguments) {
        m_2.e((BindingResolver) receiver, "<this>");
        m_2.e((BindingParams) arguments, "it");



        int index = SearchFeatureProvider.index;
        return new SearchFeature();
    }
}
