/*
 * Builds the singleton text style repository. n casts its two arguments to a BindingScope and
 * BindingParams, then looks up the AssetsStorageManager from the scope with D_2.a and an empty
 * BindingParams. It passes the result through DateParser.parse and hands it to
 * AssetsTextStyleFactory, which constructs the repository.
 */
package app.textstyle;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import app.di.binding.BindingParams;

import scope.BindingScope;

import util.DateParser;

import app.assets.AssetsStorageManager;

import java.util.Arrays;

public final class AssetsRepositoryBinding implements p_2 {
    @Override
    public final Object n(Object $this$singleton, Object it) {
        // Both arguments arrive untyped, so anything other than a BindingScope and a BindingParams
        // fails here with ClassCastException.
        BindingScope bindingScope = (BindingScope) $this$singleton;
        BindingParams bindingParams = (BindingParams) it;
        m_2.e(bindingScope, "<this>");
        m_2.e(bindingParams, "it");
        AssetsTextStyleFactory assetsTextStyleFactory = AssetsTextStyleFactory.INSTANCE;
        Object[] parameters = new Object[0];
        return assetsTextStyleFactory.f(
                DateParser.parse(
                        bindingScope.get(
                                H_2.a.b(AssetsStorageManager.class),
                                D_2.a,
                                new BindingParams(Arrays.copyOf(parameters, 0))
                        )
                )
        );
    }
}
