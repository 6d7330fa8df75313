package app.location.detail;

import Jc.f_2;
import Tc.H_2;
import androidx.lifecycle.ViewModel;
import bindings.BindingParams;
import bindings.BindingRegistry;
import factories.ViewModelFactories;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import modules.BindingsModule;
import oe.F_2;
import registry.BindingRegistrar;
import registry.BindingType;
import scopes.BindingScope;

/**
 * [BindingsModule] of the [LocationDetailFeature].
 */
public final class LocationDetailBindings implements BindingsModule {
    /**
     * Nothing is done after registration.
     */
    @Override
    public final void onBindingsRegistered(BindingScope bindingScope) {
    }

    @Override
    public final void registerBindings(BindingRegistry bindingRegistry) {
        // The feature key is bound before the view model provider.
        F_2.b(bindingRegistry, LocationDetailFeature.LOCATION_DETAIL_KEY, new f_2(1));
        final ViewModelFactories factory = new ViewModelFactories(1);
        // Both arguments are null-checked, then the call is delegated to the single factory
        // created above. Its result is cast to ViewModel.
        Function2 provider = new Function2() {
            @Override
            public final Object invoke(Object receiver, Object params) {
                BindingScope bindingScope = (BindingScope) receiver;
                BindingParams bindingParams = (BindingParams) params;
                Intrinsics.checkNotNullParameter(bindingScope, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(bindingParams, "params");
                return (ViewModel) factory.invoke(bindingScope, bindingParams);
            }
        };
        // Registered under the ViewModel type, with LocationDetailViewModel.class passed
        // alongside.
        KClass kClass = H_2.a.b(ViewModel.class);
        BindingType type = BindingType.PROVIDER;
        ((BindingRegistrar) bindingRegistry).register(kClass, type, LocationDetailViewModel.class, provider);
    }
}
