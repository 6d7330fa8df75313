/*
 * Adapter that lets a BindingDefinition act as a provider function. invoke casts its two arguments
 * to BindingScope and BindingParams and rejects null for either. It then returns whatever the
 * wrapped definition produces. LocationListModule uses it for the LocationListViewModel provider.
 */
package com.allevan.maps.locationlist;

import bindings.BindingParams;
import app.commands.BindingDefinition;
import scope.BindingScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LocationListProviderBinding implements Function2 {
    public final BindingDefinition binding;

    public LocationListProviderBinding(BindingDefinition bindingDefinition) {
        this.binding = bindingDefinition;
    }

    @Override
    public Object invoke(Object scope, Object params) {
        BindingScope bindingScope = (BindingScope) scope;
        BindingParams bindingParams = (BindingParams) params;

        Intrinsics.checkNotNullParameter(bindingScope, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(bindingParams, "params");

        return binding.invoke(bindingScope, bindingParams);
    }
}
