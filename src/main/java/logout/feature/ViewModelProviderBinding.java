/*
 * Adapts a ScheduleListViewModelProvider to the two-argument function shape the registry expects
 * for provider bindings, passing the resolver and parameters straight through.
 */
package logout.feature;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.di.resolver.BindingResolver;

import app.di.binding.BindingParams;

import androidx.lifecycle.ViewModel;

import app.di2.ScheduleListViewModelProvider;


public final class ViewModelProviderBinding implements Function2 {
    public final ScheduleListViewModelProvider provider;

    public ViewModelProviderBinding(ScheduleListViewModelProvider scheduleListViewModelProvider) {
        this.provider = scheduleListViewModelProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingResolver bindingScope = (BindingResolver) obj;
        BindingParams params = (BindingParams) obj2;
        Intrinsics.checkNotNullParameter(bindingScope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        // Both arguments are null-checked before delegating; the result is cast to ViewModel, so a
        // provider returning anything else throws ClassCastException here.
        return (ViewModel) this.provider.invoke(bindingScope, params);
    }
}
