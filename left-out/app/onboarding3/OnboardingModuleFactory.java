/*
 * Supplies the instances behind the onboarding module's DI bindings: a registration configuration
 * holder, a ticketing view model, the RegistrationApi service, a badges feature, an account
 * provider, a versioned content manager and onboarding page dependencies. The kind is fixed at
 * construction, and each call to n casts its two arguments to BindingScope and BindingParams and
 * then switches on that kind. Most branches fetch their dependencies with bindingScope.resolve and
 * ResolutionResults.unwrap, using D_2.a and a fresh empty BindingParams. Kinds 1 and 4 also use
 * the container from CoreServices.getLocaleManagerHolder(). The final kind is the only state.
 */
package app.onboarding3;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import Xe.u_2;

import app.webview.AgentHeaderInterceptor;
import app.webview.AgentInfo;
import app.badges2.BadgesFeature;
import app.binding.BindingParams;
import app.commands.CommandHandler;
import app.conditions.ConditionSetEvaluator;
import app.core.CoreServices;
import app.device.DeviceInfo;
import app.di.ResourceResolverProvider;
import app.di.ResourceResolverProviderImpl;
import app.draftcontent.DraftContentManager;
import app.geofence.GeofenceLogger;
import app.conditions.JsonConditionNode;
import metrics.MetricsListener;
import app.onboardingactions.OnboardingActions;
import app.onboardingservices.OnboardingServices;
import app.registrationapi.RegistrationApi;
import sample.registration.RegistrationConfigurationHolder;
import app.remotestate.RemoteStateStore;
import app.resolution.ResolutionResults;
import app.scope.BindingScope;
import app.scope.LazyProvider;
import app.ticketing.TicketingFactory;
import app.ticketing.TicketingProvider;
import app.ticketing.DrareNoViewModel;

import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.content.manager.VersionedContentManager;
import com.allevan.interfacekit.accountprovider.DefaultAccountProvider;
import com.allevan.interfacekit.navigation.route.Router;
import com.allevan.interfacekit.onboarding.pages.OnboardingPageDependencies;
import com.allevan.ticketing.providers.ProviderInfo;

import mf.C_2;

import oe.Q_2;

public final class OnboardingModuleFactory implements p_2 {

    /**
     * Values 0 to 5 select specific bindings; any other value, negative included, falls to the
     * default branch.
     */
    public final int kind;

    public OnboardingModuleFactory(int kind) {
        this.kind = kind;
    }

    // Each kind builds the instance for one DI binding.
    @Override
    public final Object n(Object p1, Object p2) {
        int kind = this.kind;
        
        // Both casts run before the switch, so arguments of any other type throw
        // ClassCastException whatever the kind.
        BindingScope bindingScope = (BindingScope) p1;
        BindingParams bindingParams = (BindingParams) p2;

        switch (kind) {
            case 0: {
                m_2.e(bindingScope, "$this$bindSingleton");
                m_2.e(bindingParams, "it");

                return new RegistrationConfigurationHolder();
            }
            case 1: {
                m_2.e(bindingScope, "$this$bindViewModel");
                m_2.e(bindingParams, "params");

                // TicketingFactory is resolved from the CoreServices container, not from
                // bindingScope; the cast throws ClassCastException if that container is not a
                // ResourceResolverProviderImpl.
                ResourceResolverProvider resolverProvider = CoreServices.getLocaleManagerHolder();

                TicketingFactory ticketingFactory = (TicketingFactory) ResolutionResults.unwrap(
                    ((ResourceResolverProviderImpl) resolverProvider).resolveInstance(
                        H_2.a.b(TicketingFactory.class), D_2.a, new BindingParams()));
                        
                // The caller must put a ProviderInfo first in bindingParams.values. An empty array
                // throws ArrayIndexOutOfBoundsException, and another type throws
                // ClassCastException. For example, values = {info} yields a view model over
                // ticketingFactory.create(info).
                TicketingProvider ticketingProvider = ticketingFactory.create((ProviderInfo) bindingParams.values[0]);

                return new DrareNoViewModel(ticketingProvider, Q_2.a);
            }
            case 2: {
                m_2.e(bindingScope, "$this$bindSingleton");
                m_2.e(bindingParams, "it");

                C_2 apiClient = (C_2) ResolutionResults.unwrap(
                    bindingScope.resolve(H_2.a.b(C_2.class), D_2.a, new BindingParams()));

                C_2.b_2 apiClientBuilder = new C_2.b_2(apiClient);

                u_2 retrofitClient = (u_2) ResolutionResults.unwrap(
                    bindingScope.resolve(H_2.a.b(u_2.class), D_2.a, new BindingParams()));

                // The builder comes from the resolved u_2 through b(). The two additions below go
                // into its c list in order: the jf.a_2 instance first, then the
                // AgentHeaderInterceptor.
                u_2.a_2 retrofitClientBuilder = retrofitClient.b();

                jf.a_2 logInterceptor = new jf.a_2(0);
                logInterceptor.c = jf.a_2.a_3.BASIC;

                retrofitClientBuilder.c.add(logInterceptor);

                AgentInfo agentInfo = (AgentInfo) ResolutionResults.unwrap(
                    bindingScope.resolve(H_2.a.b(AgentInfo.class), D_2.a, new BindingParams()));
                AgentHeaderInterceptor agentHeaderInterceptor = new AgentHeaderInterceptor(agentInfo); 

                retrofitClientBuilder.c.add(agentHeaderInterceptor);

                // Field a of the C_2 builder is replaced by a u_2 built from the extended builder,
                // so RegistrationApi is created from that instance rather than from the resolved
                // one.
                apiClientBuilder.a = new u_2(retrofitClientBuilder);

                Object apiService = apiClientBuilder.a().b(RegistrationApi.class);
                m_2.d(apiService, "create(...)");
                return (RegistrationApi) apiService;
            }
            case 3: {
                m_2.e(bindingScope, "$this$bindFeature");
                m_2.e(bindingParams, "it");
                        
                return new BadgesFeature();
            }
            case 4: {
                m_2.e(bindingScope, "$this$bindProvider");
                m_2.e(bindingParams, "it");

                // Here only the resolver comes from CoreServices; the GeofenceLogger comes from
                // bindingScope.
                ResourceResolverProvider resolverProvider = CoreServices.getLocaleManagerHolder();

                GeofenceLogger geofenceLogger = (GeofenceLogger) ResolutionResults.unwrap(
                    bindingScope.resolve(H_2.a.b(GeofenceLogger.class), D_2.a, new BindingParams()));

                return new DefaultAccountProvider(resolverProvider, geofenceLogger);
            }
            case 5: {
                m_2.e(bindingScope, "$this$bindProvider");
                m_2.e(bindingParams, "it");

                RunConfiguration configuration = (RunConfiguration) ResolutionResults.unwrap(
                    bindingScope.resolve(H_2.a.b(RunConfiguration.class), D_2.a, new BindingParams()));

                // The content code is read on every call of this provider. For example,
                // details.contentCode 3 yields VersionedContentManager(3, draftContentManager).
                int contentCode = configuration.details.contentCode;

                DraftContentManager draftContentManager = (DraftContentManager) ResolutionResults.unwrap(
                    bindingScope.resolve(H_2.a.b(DraftContentManager.class), D_2.a, new BindingParams()));

                return new VersionedContentManager(contentCode, draftContentManager);
            }
            default: {
                m_2.e(bindingScope, "$this$bindProvider");
                m_2.e(bindingParams, "it");

                // This branch makes no resolve call itself. It hands each of the nine LazyProvider
                // objects a type key, the scope and D_2.a, in the order the
                // OnboardingPageDependencies constructor expects.
                return new OnboardingPageDependencies(
                    new LazyProvider<Router>(H_2.a.b(Router.class), bindingScope, D_2.a),
                    new LazyProvider<CommandHandler>(H_2.a.b(CommandHandler.class), bindingScope, D_2.a),
                    new LazyProvider<ConditionSetEvaluator>(H_2.a.b(ConditionSetEvaluator.class), bindingScope, D_2.a),
                    new LazyProvider<MetricsListener>(H_2.a.b(MetricsListener.class), bindingScope, D_2.a),
                    new LazyProvider<JsonConditionNode>(H_2.a.b(JsonConditionNode.class), bindingScope, D_2.a),
                    new LazyProvider<OnboardingActions>(H_2.a.b(OnboardingActions.class), bindingScope, D_2.a),
                    new LazyProvider<OnboardingServices>(H_2.a.b(OnboardingServices.class), bindingScope, D_2.a),
                    new LazyProvider<DeviceInfo>(H_2.a.b(DeviceInfo.class), bindingScope, D_2.a),
                    new LazyProvider<RemoteStateStore>(H_2.a.b(RemoteStateStore.class), bindingScope, D_2.a));
            }
        }
    }
}
