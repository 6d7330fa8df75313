package app.ui4;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.T_2;

import bindings.BindingParams;
import scopes.BindingScope;

public final class ProviderBinder implements Function2 {
    public final Function2<BindingScope, BindingParams, T_2> invoker;

    public ProviderBinder(Function2<? super BindingScope, ? super BindingParams, T_2> function2) {
        // The wildcard function is stored through an unchecked cast, so it must really return T_2.
        this.invoker = (Function2<BindingScope, BindingParams, T_2>) function2;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object paramsArg) {
        final BindingScope bindingScope = (BindingScope) scopeArg;
        final BindingParams bindingParams = (BindingParams) paramsArg;
        Intrinsics.checkNotNullParameter(bindingScope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(bindingParams, "params");
        // A null scope or params fails before invoker runs. A non-T_2 result throws
        // ClassCastException here.
        return (T_2) this.invoker.invoke(bindingScope, bindingParams);
    }
}
