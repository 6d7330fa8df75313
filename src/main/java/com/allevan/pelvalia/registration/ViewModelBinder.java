/*
 * Adapts AttendeeBinder to the ViewModel binding type for the module's entry keyed by
 * RegistrationViewModel.class.
 */
package com.allevan.pelvalia.registration;

import androidx.lifecycle.ViewModel;
import app.di.binding.BindingParams;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.di.resolver.BindingResolver;

public final class ViewModelBinder implements Function2<BindingResolver, BindingParams, ViewModel> {
    /**
     * Delegate that resolves dependencies and builds the RegistrationViewModel; it is fixed at
     * construction.
     */
    public final AttendeeBinder binder;

    public ViewModelBinder(AttendeeBinder attendeeBinder) {
        this.binder = attendeeBinder;
    }

    @Override
    public ViewModel invoke(BindingResolver bindingScope, BindingParams bindingParams) {
        Intrinsics.checkNotNullParameter(bindingScope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(bindingParams, "params");
        // Forwards the resolver and params unchanged; the cast requires RegistrationViewModel to
        // be a ViewModel.
        return (ViewModel) this.binder.invoke(bindingScope, bindingParams);
    }
}
