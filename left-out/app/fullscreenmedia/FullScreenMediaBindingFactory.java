package app.fullscreenmedia;

import Sc.Function2;

import Tc.Intrinsics;

import app.bindings.BindingParams;
import app.scopes.BindingScope;

public final class FullScreenMediaBindingFactory implements Function2 {
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        BindingScope bind = (BindingScope) receiver;
        BindingParams it = (BindingParams) parameters;
        Intrinsics.e(bind, "<this>");
        Intrinsics.e(it, "it");
        // Reading index makes FullScreenMediaFactory initialize before the first feature is built.
        int i = FullScreenMediaFactory.index;
        return new FullScreenMediaFeature();
    }
}
