/*
 * Lazy value source that resolves one service from the given container each time it is invoked.
 * Kind 0 resolves a ViewBuilder, and any other kind resolves a LocalStorage. Both branches copy
 * args into a new BindingParams, pass scope as the second argument to resolve and unwrap the
 * result with DateParser.unwrap.
 */
package app.cardad;

import app.locale.LocaleSettings;

import app.di.binding.BindingParams;

import collect.Reflection;

import app.util.DateParser;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;

import kotlin.Unit;

import localstorage.LocalStorage;

import themeui.ViewBuilder;

public final class ServiceResolver implements Function0 {

    public final int kind;
    public final LocaleSettings koin;
    public final Unit scope;
    public final Object[] args;

    public ServiceResolver(LocaleSettings koin, Unit scope, Object[] args, int kind) {
        this.kind = kind;
        this.koin = koin;
        this.scope = scope;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Arrays.copyOf gives the params their own array, so later writes to args do not
                // reach it. An empty args array gives empty params.
                BindingParams parameters = new BindingParams(Arrays.copyOf(this.args, this.args.length));

                return DateParser.unwrap(this.koin.resolve(
                                Reflection.factory.createKotlinClass(ViewBuilder.class),
                                this.scope,
                                parameters));
            default:
                BindingParams parameters2 = new BindingParams(Arrays.copyOf(this.args, this.args.length));

                return DateParser.unwrap(this.koin.resolve(
                                Reflection.factory.createKotlinClass(LocalStorage.class),
                                this.scope,
                                parameters2));
        }
    }

}
