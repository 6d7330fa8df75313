/*
 * Supplies the instances behind the onboarding command bindings: a device-linking command, a
 * session manager, a location-aware content provider and a page completion condition. The kind is
 * fixed at construction. Each call to n casts its arguments to BindingScope and BindingParams and
 * switches on that kind. Dependencies are fetched with bindingScope.resolve and
 * ResolutionResults.unwrap, or wrapped in a LazyProvider where a branch defers them. The final
 * kind is the only state.
 */
package app.onboarding3;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import app.binding.BindingParams;
import app.common.ProjectUrlResolver;
import app.draftcontent.DraftContentManager;
import app.files.ContentSource;
import geofence.GeofenceLogger;
import app.assembly.RootLayoutFactory;
import app.location3.LocationService;
import app.locationcontent.LocationAwareContentProvider;
import app.resolution.ResolutionResults;
import app.scope.BindingScope;
import app.scope.LazyProvider;
import app.session.SessionManager;
import config.RemoteStateRepository;
import com.allevan.core.content.initialcontent.ContentInitializer;

import com.allevan.interfacekit.navigation.route.RouteNavigator;
import com.allevan.interfacekit.onboarding.pages.OnboardingPageCompletionCondition;
import com.allevan.pelvalia.registration.commands.DeviceLinkingCommand;

import kotlinx.coroutines.CoroutineScope;
import oe.C_2;
import oe.Q_2;

public final class OnboardingCommandFactory implements p_2 {

    /**
     * Values 0 to 2 select specific bindings; any other value builds the completion condition.
     */
    public final int kind;

    public OnboardingCommandFactory(int kind) {
        this.kind = kind;
    }

    // Each kind builds the instance for one DI binding.
    @Override
    public final Object n(Object p1, Object p2) {
        int kind = this.kind;
        
        BindingScope bindingScope = (BindingScope) p1;
        BindingParams bindingParams = (BindingParams) p2;

        switch (kind) {
            case 0: {
                m_2.e(bindingScope, "$this$bindCommand");
                m_2.e(bindingParams, "it");
                
                RouteNavigator router = (RouteNavigator) ResolutionResults.unwrap(bindingScope.resolve(
                    H_2.a.b(RouteNavigator.class), D_2.a, new BindingParams()));

                // The command's coroutine scope comes from C_2.a(Q_2.b) on each call rather than
                // being resolved from bindingScope.
                CoroutineScope commandScope = C_2.a(Q_2.b);
                DeviceLinkingCommand command = new DeviceLinkingCommand(router, commandScope);
                
                return command;
            }
            case 1: {
                m_2.e(bindingScope, "$this$bindSingleton");
                m_2.e(bindingParams, "it");
                
                RemoteStateRepository remoteStateRepository = 
                    (RemoteStateRepository) ResolutionResults.unwrap(bindingScope.resolve(
                            H_2.a.b(RemoteStateRepository.class), D_2.a, new BindingParams()));

                ContentInitializer deviceStorage = (ContentInitializer) ResolutionResults.unwrap(bindingScope.resolve(
                    H_2.a.b(ContentInitializer.class), D_2.a, new BindingParams()));

                ContentSource contentSource = (ContentSource) ResolutionResults.unwrap(bindingScope.resolve(
                    H_2.a.b(ContentSource.class), D_2.a, new BindingParams()));

                DraftContentManager draftContentManager = (DraftContentManager) ResolutionResults.unwrap(bindingScope.resolve(
                    H_2.a.b(DraftContentManager.class), D_2.a, new BindingParams()));

                // Only LocationService is wrapped in a LazyProvider here. The other eight
                // dependencies are resolved before SessionManager is built, whereas kind 2
                // resolves LocationService directly.
                LazyProvider<LocationService> locationServiceProvider = new LazyProvider<>(
                   H_2.a.b(LocationService.class), bindingScope, D_2.a); 

                RouteNavigator router = (RouteNavigator) ResolutionResults.unwrap(bindingScope.resolve(
                    H_2.a.b(RouteNavigator.class), D_2.a, new BindingParams()));

                RootLayoutFactory rootLayoutFactory = (RootLayoutFactory) ResolutionResults.unwrap(bindingScope.resolve(
                    H_2.a.b(RootLayoutFactory.class), D_2.a, new BindingParams()));

                // The "singleThreadScope" qualifier selects a named CoroutineScope binding instead
                // of the D_2.a used by every other lookup in this factory.
                CoroutineScope dispatcher = (CoroutineScope) ResolutionResults.unwrap(bindingScope.resolve(
                    H_2.a.b(CoroutineScope.class), "singleThreadScope", new BindingParams()));

                GeofenceLogger geofenceLogger = (GeofenceLogger) ResolutionResults.unwrap(bindingScope.resolve(
                    H_2.a.b(GeofenceLogger.class), D_2.a, new BindingParams()));

                // The arguments follow the resolution order above and must match the
                // SessionManager constructor's parameter order.
                SessionManager manager = 
                        new SessionManager(remoteStateRepository, deviceStorage, contentSource,
                            draftContentManager, locationServiceProvider, router, rootLayoutFactory,
                            dispatcher, geofenceLogger);
                
                return manager;
            }
            case 2: {
                m_2.e(bindingScope, "$this$bindProvider");
                m_2.e(bindingParams, "it");
                
                ContentSource contentSource = (ContentSource) ResolutionResults.unwrap(bindingScope.resolve(
                    H_2.a.b(ContentSource.class), D_2.a, new BindingParams()));

                LocationService locationService = (LocationService) ResolutionResults.unwrap(bindingScope.resolve(
                    H_2.a.b(LocationService.class), D_2.a, new BindingParams()));

                return new LocationAwareContentProvider(contentSource, locationService);
            }
            default: {
                m_2.e(bindingScope, "$this$bindCondition");
                m_2.e(bindingParams, "it");

                // ProjectUrlResolver is handed over as a LazyProvider; this branch does not
                // resolve it.
                LazyProvider<ProjectUrlResolver> localStorage = new LazyProvider<>(H_2.a.b(ProjectUrlResolver.class),
                    bindingScope, D_2.a);

                return new OnboardingPageCompletionCondition(localStorage);
            }
        }
    }
}
