/*
 * Registers the inbox bindings with the dependency container: InboxViewModel as a ViewModel
 * provider, the feature lambda under InboxFeature.featureKey, and a provider for InboxRepository.
 * onBindingsRegistered does nothing. The key registered here is the same static value the feature
 * returns from getFeatureKey.
 */
package app.inbox;

import Fc.D_2;

import Tc.H_2;

import app.di2.ActivityBindingFactory;
import app.di2.ProviderBindingFactory;
import app.ui4.ProviderBinder;

import androidx.lifecycle.ViewModel;

import com.allevan.interfacekit.inbox.InboxViewModel;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import oe.F_2;

public final class InboxModule implements fc.a_2 {
    @Override
    public final void onBindingsRegistered(ic.c_2 bindingScope) {
    }

    @Override
    public final void registerBindings(gc.b_2 bindingRegistry) {
        hc.a_2 registrar = (hc.a_2) bindingRegistry;
        // Registered in PROVIDER mode, unlike the SINGLETON registrations in AppModule.
        registrar.a(H_2.a.b(ViewModel.class), hc.d_2.PROVIDER, InboxViewModel.class, new ProviderBinder(new ActivityBindingFactory(1)));
        FeatureKey featureKey = InboxFeature.featureKey;
        int inboxFeatureFactory = InboxFeatureFactory.INDEX;
        F_2.b(bindingRegistry, featureKey, new InboxLambdaFactory());
        registrar.a(H_2.a.b(InboxRepository.class), hc.d_2.PROVIDER, D_2.a, new ProviderBindingFactory(1));
    }
}
