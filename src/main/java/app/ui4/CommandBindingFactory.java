/*
 * Binding function for CommandFactory. After null-checking the resolver and params it uses neither
 * of them and returns a new PresentAppStoreCommand, so each resolution gets a fresh instance.
 */
package app.ui4;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.di.binding.BindingParams;
import app.di.resolver.BindingResolver;

import com.allevan.interfacekit.commands.PresentAppStoreCommand;

public final class CommandBindingFactory implements Function2 {
    @Override
    public final Object invoke(final Object scopeArg, final Object paramsArg) {
        final BindingResolver bindingScope = (BindingResolver) scopeArg;
        final BindingParams bindingParams = (BindingParams) paramsArg;
        Intrinsics.checkNotNullParameter(bindingScope, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");
        final int keyIndex = CommandInfoFactory.KEY_INDEX;
        return new PresentAppStoreCommand();
    }
}
