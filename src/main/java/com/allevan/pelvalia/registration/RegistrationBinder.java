/*
 * Assembles a RegistrationResetter from seven dependencies pulled from the resolver and serves the
 * module's unqualified RegistrationHandler binding. Three of them, RegistrationPreparer,
 * RegistrationProcessor and CustomLogoutAction, are bound in the same module to CopyRoutineBinder,
 * RemoteStateBinder and EmptyStateBinder, so resolving the handler also builds those. Unlike the
 * other binders, it calls the constructor directly instead of going through a function-reference
 * factory.
 */
package com.allevan.pelvalia.registration;

import app.di.binding.BindingParams;
import app.files.ContentSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import localstorage.LocalStorage;
import app.common.ProjectUrlResolver;
import app.registration.RegistrationResetter;
import plugins.CustomLogoutAction;
import plugins.RegistrationPreparer;
import plugins.RegistrationProcessor;
import app.remotestate.RemoteStateStore;
import app.util.DateParser;
import app.assembly.RootLayoutFactory;
import app.di.resolver.BindingResolver;

public final class RegistrationBinder implements
        Function2<BindingResolver, BindingParams, RegistrationResetter> {

    @Override
    public RegistrationResetter invoke(BindingResolver $this$unsafeFactory, BindingParams it) {
        // Only a non-null params object is required; none of its values reach the constructor.
        Intrinsics.checkNotNullParameter($this$unsafeFactory, "<this>");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments are evaluated left to right, so lookups happen in constructor order and the
        // first failing resolve or cast aborts the rest. Every lookup is unqualified with empty
        // params and passes through DateParser.unwrap before its cast.
        return new RegistrationResetter(
                (ProjectUrlResolver) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(ProjectUrlResolver.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RootLayoutFactory) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RootLayoutFactory.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RegistrationPreparer) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RegistrationPreparer.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RegistrationProcessor) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RegistrationProcessor.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (CustomLogoutAction) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(CustomLogoutAction.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (ContentSource) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(ContentSource.class), Unit.INSTANCE, new BindingParams(new Object[0]))),
                (RemoteStateStore) DateParser.unwrap($this$unsafeFactory.resolve(Reflection.getOrCreateKotlinClass(RemoteStateStore.class), Unit.INSTANCE, new BindingParams(new Object[0])))
        );
    }
}
