/*
 * Serves the CustomLogoutAction binding with a fresh EmptyState on each call, resolving nothing
 * from the resolver.
 */
package com.allevan.pelvalia.registration;

import app.di.binding.BindingParams;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import plugins.EmptyState;
import app.di.resolver.BindingResolver;

public final class EmptyStateBinder implements Function2<BindingResolver, BindingParams, EmptyState> {

    @Override
    public EmptyState invoke(BindingResolver $this$unsafeFactory, BindingParams it) {
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both checked arguments are otherwise unused, and construction goes through
        // EmptyStateSupplier.
        return EmptyStateSupplier.INSTANCE.invoke();
    }
}
