/*
 * Builds the object for one dependency binding, chosen by the integer kind fixed at construction,
 * and is handed to a registrar as the factory for that binding, as the commands module does with
 * kind 0. invoke treats its receiver as the BindingScope that supplies dependencies and its
 * argument as the caller's BindingParams. Each case gathers what its constructor needs from the
 * scope, keyed by class and by Unit.a or a string name, and returns a new instance. Kind 0 builds
 * a command executor, kind 1 core services, and kind 3 onward location, map, account,
 * content-secret and content objects.
 */
package app.commands;

import app.types.Unit;

import app.functions.Function2;

import app.imageservice.ImageService;

import collect.Intrinsics;
import collect.Reflection;

import android.content.Context;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.content.manager.ConcreteContentApplier;
import com.allevan.interfacekit.commands.system.CommandExecutor;
import com.allevan.interfacekit.commands.system.ConcreteCommandExecutor;
import com.allevan.interfacekit.filtering.FilteringHandler;
import com.allevan.maps.locationlist.LocationListViewModel;

import java.util.Arrays;

import app.lambdas.ContentSecretCoroutine;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.ScopeFactory;
import app.coroutines.DispatcherProvider;

import app.files.ContentHandler;

import app.binding.scope.BindingScope;
import app.binding.scope.LazyBinding;
import app.binding.registry.BindingParams;

import app.account.AccountProvider;
import app.permissions.PermissionManager;
import app.map.GeoMapRepository;
import app.geomap.GeoMapViewModel;
import app.geo.LocationCache;
import repository.LocationRepository;
import resolver.WidgetResolver;
import schedule.MyScheduleFilter;
import localization.LocalizationService2;
import app.common.ProjectUrlResolver;
import locationconfig.LocationConfigurationHolder;
import app.fetch.Fetcher;
import app.location3.LocationPermissionController;
import app.location3.LocationService;
import app.locale.LocaleManager;
import app.date.DateParser;
import app.event.EventConfigurationHolder;
import app.core.CoreServices;
import app.core.CoreServicesStartupJob;
import app.channels.ChannelFlowDefaults;
import app.assembly.RootLayoutState;
import app.device.DeviceInfo;
import automation.AutomationRunner;
import storage.FileStorage;
import app.content.archive.ContentArchiveOpener;

/**
 * One class serves many bindings: kind selects which object invoke builds, so a registrar can hold
 * any number of instances with different kinds.
 */
public final class BindingDefinition implements Function2 {
    /**
     * Values 0 to 8 each pick their own case; every other value, including a negative one or 12,
     * falls to the default case and yields a ConcreteContentApplier.
     */
    public final int kind;

    /**
     * Stores kind without a range check, so any int is accepted.
     */
    public BindingDefinition(int kind) {
        this.kind = kind;
    }

    /**
     * Both arguments are cast before the switch, so a receiver that is not a BindingScope or an
     * argument that is not a BindingParams throws ClassCastException whatever kind is set. Each
     * case then hands the scope and params to Intrinsics.e with a label naming its binding style:
     * provider, singleton, view model or account provider.
     */
    @Override
    public final Object invoke(Object receiver, Object argument) {
        int currentKind = kind;
        BindingScope scope = (BindingScope) receiver;
        BindingParams carrier = (BindingParams) argument;
        switch (currentKind) {
            case 0: {
                Intrinsics.e(scope, "$this$bindProvider");
                Intrinsics.e(carrier, "it");
                // Kind 0: the inner CommandExecutor is requested from the object CoreServices.j()
                // returns, cast to LocaleManager, not from the receiver scope. The wrapper also
                // gets a coroutine scope made by ScopeFactory from DispatcherProvider.b.
                return new ConcreteCommandExecutor(
                        (CommandExecutor) DateParser.h(((LocaleManager) CoreServices.j()).c(Reflection.a.b(CommandExecutor.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        ScopeFactory.a(DispatcherProvider.b));
            }
            case 1: {
                Intrinsics.e(scope, "$this$bindSingleton");
                Intrinsics.e(carrier, "it");
                // Kind 1: both dependencies are fetched first because the startup job below needs
                // them when it is launched.
                AutomationRunner automationRunner = (AutomationRunner) DateParser.h(scope.c(Reflection.a.b(AutomationRunner.class),
                        Unit.a,
                        new BindingParams(Arrays.copyOf(new Object[0], 0))));
                EventConfigurationHolder eventConfigurationHolder = (EventConfigurationHolder) DateParser.h(scope.c(Reflection.a.b(EventConfigurationHolder.class),
                        Unit.a,
                        new BindingParams(Arrays.copyOf(new Object[0], 0))));
                // The returned CoreServices is not passed to the startup job, which receives only
                // the event configuration, the automation runner and a null. The method returns it
                // right after launching the job.
                CoreServices coreServices = new CoreServices(0);
                // Runs the startup job in the background
                j0_2.A(ScopeFactory.a(DispatcherProvider.b),
                        null,
                        null,
                        new CoreServicesStartupJob(eventConfigurationHolder,
                                automationRunner,
                                null),
                        3);
                return coreServices;
            }
            case 2: {
                Intrinsics.e(scope, "$this$bindProvider");
                Intrinsics.e(carrier, "it");
                // Kind 2 needs no lookups and builds a fresh RootLayoutState on every invoke.
                return new RootLayoutState();
            }
            case 3: {
                Intrinsics.e(scope, "$this$bindSingleton");
                Intrinsics.e(carrier, "it");
                // Kind 3: most dependencies are fetched now. ProjectUrlResolver is wrapped in a
                // LazyBinding over this scope and not fetched here. The CoroutineScope is
                // requested by the name "singleThreadScope" instead of Unit.a.
                return new LocationPermissionController((Context) DateParser.h(scope.c(Reflection.a.b(Context.class),
                        Unit.a,
                        new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (PermissionManager) DateParser.h(scope.c(Reflection.a.b(PermissionManager.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (Fetcher) DateParser.h(scope.c(Reflection.a.b(Fetcher.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (LocationConfigurationHolder) DateParser.h(scope.c(Reflection.a.b(LocationConfigurationHolder.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (ContentHandler) DateParser.h(scope.c(Reflection.a.b(ContentHandler.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (DeviceInfo) DateParser.h(scope.c(Reflection.a.b(DeviceInfo.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (LocalizationService2) DateParser.h(scope.c(Reflection.a.b(LocalizationService2.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        new LazyBinding(Reflection.a.b(ProjectUrlResolver.class), scope, Unit.a),
                        (CoroutineScope) DateParser.h(scope.c(Reflection.a.b(CoroutineScope.class),
                                "singleThreadScope",
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))));
            }
            case 4: {
                Intrinsics.e(scope, "$this$bindViewModel");
                Intrinsics.e(carrier, "params");
                // Kind 4: only the FilteringHandler lookup receives the caller's params, copied
                // into a new array of the same length. If carrier.a holds two values, that lookup
                // gets a fresh two-element array with the same values, and every other lookup gets
                // an empty BindingParams.
                return new GeoMapViewModel((GeoMapRepository) DateParser.h(scope.c(Reflection.a.b(GeoMapRepository.class),
                        Unit.a,
                        new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (LocationService) DateParser.h(scope.c(Reflection.a.b(LocationService.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (LocationCache) DateParser.h(scope.c(Reflection.a.b(LocationCache.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (FilteringHandler) DateParser.h(scope.c(Reflection.a.b(FilteringHandler.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(carrier.a, carrier.a.length)))),
                        (ImageService) DateParser.h(scope.c(Reflection.a.b(ImageService.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (LocalizationService2) DateParser.h(scope.c(Reflection.a.b(LocalizationService2.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))));
            }
            case 5: {
                Intrinsics.e(scope, "$this$bindViewModel");
                Intrinsics.e(carrier, "params");
                // Kind 5 uses the same params pattern as kind 4: the copy of carrier.a goes only
                // to FilteringHandler. MyScheduleFilter is requested by the name "MyLocations".
                // The locale is read once, from CoreServices.j(), while the view model is being
                // built.
                return new LocationListViewModel((LocationRepository) DateParser.h(scope.c(Reflection.a.b(LocationRepository.class),
                        Unit.a,
                        new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (LocalizationService2) DateParser.h(scope.c(Reflection.a.b(LocalizationService2.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (FilteringHandler) DateParser.h(scope.c(Reflection.a.b(FilteringHandler.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(carrier.a, carrier.a.length)))),
                        (WidgetResolver) DateParser.h(scope.c(Reflection.a.b(WidgetResolver.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (MyScheduleFilter) DateParser.h(scope.c(Reflection.a.b(MyScheduleFilter.class),
                                "MyLocations",
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        ((LocaleManager) CoreServices.j()).getCurrentLocale());
            }
            case 6: {
                Intrinsics.e(scope, "$this$bindAccountProvider");
                Intrinsics.e(carrier, "it");
                // Kind 6: the account provider gets only a LazyBinding for ProjectUrlResolver tied
                // to this scope, so nothing is fetched while it is built.
                return new AccountProvider(new LazyBinding(Reflection.a.b(ProjectUrlResolver.class), scope, Unit.a));
            }
            case 7: {
                Intrinsics.e(scope, "$this$bindProvider");
                Intrinsics.e(carrier, "it");
                // Kind 7: the string taken from the ContentHandler is passed, together with the
                // scope, to ContentSecretCoroutine. That coroutine is run through j0_2.H on
                // ChannelFlowDefaults.DEFAULT_CONTEXT. The result is cast to String, so a result
                // of any other type throws ClassCastException.
                String contentSecret = ((ContentHandler) DateParser.h(scope.c(Reflection.a.b(ContentHandler.class),
                        Unit.a,
                        new BindingParams(Arrays.copyOf(new Object[0], 0))))).c();
                return (String) j0_2.H(ChannelFlowDefaults.DEFAULT_CONTEXT,
                        new ContentSecretCoroutine(scope, contentSecret, null));
            }
            case 8: {
                Intrinsics.e(scope, "$this$bindSingleton");
                Intrinsics.e(carrier, "it");
                // Kind 8 needs no lookups and returns a new EventConfigurationHolder on each call.
                return new EventConfigurationHolder();
            }
            // Reached by any kind outside 0 to 8. The content applier is built from the archive
            // opener, the file storage and the content of the RunConfiguration.
            default: {
                Intrinsics.e(scope, "$this$bindProvider");
                Intrinsics.e(carrier, "it");
                return new ConcreteContentApplier((ContentArchiveOpener) DateParser.h(scope.c(Reflection.a.b(ContentArchiveOpener.class),
                        Unit.a,
                        new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        (FileStorage) DateParser.h(scope.c(Reflection.a.b(FileStorage.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(new Object[0], 0)))),
                        ((RunConfiguration) DateParser.h(scope.c(Reflection.a.b(RunConfiguration.class),
                                Unit.a,
                                new BindingParams(Arrays.copyOf(new Object[0], 0))))).getContent());
            }
        }
    }
}
