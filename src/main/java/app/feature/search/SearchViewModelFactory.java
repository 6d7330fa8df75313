/*
 * Builds a SearchViewModel for a binding from two inputs. The first value of the binding params is
 * taken as its list. A ConditionSetEvaluator is resolved from the same resolver with Unit and
 * empty params.
 */
package app.feature.search;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import Tc.H_2;
import Tc.m_2;

import app.di.binding.BindingParams;
import app.conditions.ConditionSetEvaluator;
import app.di.resolver.BindingResolver;
import app.search2.SearchViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * Builds the search view model (the search part of ModuleFactory): the providers come first in
 * the binding params.
 */
public final class SearchViewModelFactory implements Function2 {

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        BindingResolver currentScope = (BindingResolver)(receiver);
        BindingParams currentParams = (BindingParams)(arguments);
        {
            BindingResolver scope = (BindingResolver) currentScope;

            m_2.e(scope, "$this$bindViewModel");
            BindingParams params = (BindingParams) currentParams;

            m_2.e(params, "params");
            // Params with no values fail here with an index error. The element type is not checked
            // before the list reaches the view model.
            List list = (List) params.values[0];

            Unit modules = Unit.INSTANCE;

            kotlin.reflect.KClass resolverType = H_2.a.b(ConditionSetEvaluator.class);
            Object[] args0 = new Object[0];
            Unit module3 = modules;
            BindingParams params0 = new BindingParams(Arrays.copyOf(args0, 0));
            // The resolve result goes through DateParser.unwrap before the cast. A binding of
            // another type fails with ClassCastException.
            ConditionSetEvaluator evaluator = (ConditionSetEvaluator) app.util.DateParser.unwrap(scope.resolve(resolverType, module3, params0));
            return new SearchViewModel(list, evaluator);
        }
    }
}
