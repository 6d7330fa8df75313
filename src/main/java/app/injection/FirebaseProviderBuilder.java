package app.injection;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import Tc.H_2;
import Tc.m_2;

import android.content.Context;

import app.common.ProjectUrlResolver;
import app.files.ContentSource;

import metrics.provider.FirebaseProvider;

import oe.C_2;
import oe.Q_2;

/**
 * Builds the Firebase provider of the analytics events.
 */
public final class FirebaseProviderBuilder implements Function2 {

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        app.di.resolver.BindingResolver bindSingleton = (app.di.resolver.BindingResolver) receiver;
        m_2.e(bindSingleton, "$this$bindSingleton");
        m_2.e((app.di.binding.BindingParams) parameters, "it");
        // Each dependency is looked up in the receiver scope with an empty parameter list
        // before the provider is constructed.
        ContentSource contentSource = (ContentSource) app.util.DateParser.unwrap(bindSingleton.resolve(H_2.a.b(ContentSource.class), Unit.INSTANCE, new app.di.binding.BindingParams(new Object[0])));
        ProjectUrlResolver projectUrlResolver = (ProjectUrlResolver) app.util.DateParser.unwrap(bindSingleton.resolve(H_2.a.b(ProjectUrlResolver.class), Unit.INSTANCE, new app.di.binding.BindingParams(new Object[0])));
        Context context = (Context) app.util.DateParser.unwrap(bindSingleton.resolve(H_2.a.b(Context.class), Unit.INSTANCE, new app.di.binding.BindingParams(new Object[0])));
        // FirebaseProvider takes the content source, URL resolver and context in this
        // order, plus the value built from Q_2.b.
        return new FirebaseProvider(contentSource, projectUrlResolver, context, C_2.a(Q_2.b));
    }
}
