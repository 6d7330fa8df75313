package app.session;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import Tc.H_2;
import Tc.m_2;

import app.di.binding.BindingParams;
import app.draftcontent.DraftContentManager;
import app.files.ContentSource;
import geofence.GeofenceLogger;
import app.assembly.RootLayoutFactory;
import app.location3.LocationService;
import app.util.DateParser;
import app.di.resolver.BindingResolver;
import binding.LazyBinding;
import config.RemoteStateRepository;
import com.allevan.core.content.initialcontent.ContentInitializer;

import com.allevan.interfacekit.navigation.route.RouteNavigator;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the session manager: the app session that the main activity pauses and resumes.
 */
public final class SessionManagerFactory implements Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        BindingResolver bindingScope = (BindingResolver) p1;
        BindingParams bindingParams = (BindingParams) p2;

        m_2.e(bindingScope, "$this$bindSingleton");
        m_2.e(bindingParams, "it");
        
        // Every dependency except LocationService is resolved right away, so a missing
        // binding fails while the SessionManager is being built.
        RemoteStateRepository remoteStateRepository = 
            (RemoteStateRepository) DateParser.unwrap(bindingScope.resolve(
                    H_2.a.b(RemoteStateRepository.class), Unit.INSTANCE, new BindingParams()));

        ContentInitializer deviceStorage = (ContentInitializer) DateParser.unwrap(bindingScope.resolve(
            H_2.a.b(ContentInitializer.class), Unit.INSTANCE, new BindingParams()));

        ContentSource contentSource = (ContentSource) DateParser.unwrap(bindingScope.resolve(
            H_2.a.b(ContentSource.class), Unit.INSTANCE, new BindingParams()));

        DraftContentManager draftContentManager = (DraftContentManager) DateParser.unwrap(bindingScope.resolve(
            H_2.a.b(DraftContentManager.class), Unit.INSTANCE, new BindingParams()));

        // LocationService is wrapped in a provider here, while the location-aware content
        // case resolves it directly.
        LazyBinding<LocationService> locationServiceProvider = new LazyBinding<>(
           H_2.a.b(LocationService.class), bindingScope, Unit.INSTANCE); 

        RouteNavigator router = (RouteNavigator) DateParser.unwrap(bindingScope.resolve(
            H_2.a.b(RouteNavigator.class), Unit.INSTANCE, new BindingParams()));

        RootLayoutFactory rootLayoutFactory = (RootLayoutFactory) DateParser.unwrap(bindingScope.resolve(
            H_2.a.b(RootLayoutFactory.class), Unit.INSTANCE, new BindingParams()));

        // The dispatcher is looked up under the "singleThreadScope" tag. Resolving it with
        // the default tag used elsewhere would bind a different instance.
        CoroutineScope dispatcher = (CoroutineScope) DateParser.unwrap(bindingScope.resolve(
            H_2.a.b(CoroutineScope.class), "singleThreadScope", new BindingParams()));

        GeofenceLogger geofenceLogger = (GeofenceLogger) DateParser.unwrap(bindingScope.resolve(
            H_2.a.b(GeofenceLogger.class), Unit.INSTANCE, new BindingParams()));

        // Arguments are positional and must follow the SessionManager constructor order.
        SessionManager manager = 
                new SessionManager(remoteStateRepository, deviceStorage, contentSource,
                    draftContentManager, locationServiceProvider, router, rootLayoutFactory,
                    dispatcher, geofenceLogger);
        
        return manager;
    }
}
