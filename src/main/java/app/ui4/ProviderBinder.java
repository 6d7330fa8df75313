/*
 * Adapts a typed resolver-and-params function that returns a ViewModel to the raw Function2 form.
 * invoke casts its two arguments to BindingResolver and BindingParams, null-checks them and
 * delegates to the wrapped function.
 */
package app.ui4;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;

public final class ProviderBinder implements Function2 {
    public final Function2<BindingResolver, BindingParams, ViewModel> invoker;

    public ProviderBinder(Function2<? super BindingResolver, ? super BindingParams, ViewModel> function2) {
        // The function is stored under narrower parameter types through an unchecked cast; this
        // works because invoke only ever passes it a BindingResolver and a BindingParams.
        this.invoker = (Function2<BindingResolver, BindingParams, ViewModel>) function2;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object paramsArg) {
        final BindingResolver bindingScope = (BindingResolver) scopeArg;
        final BindingParams bindingParams = (BindingParams) paramsArg;
        Intrinsics.checkNotNullParameter(bindingScope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(bindingParams, "params");
        return (ViewModel) this.invoker.invoke(bindingScope, bindingParams);
    }
}
