/*
 * Supplies a second set of dependency factories, chosen by the index given at construction, and
 * each one resolves its inputs from the BindingScope passed as the first argument. Index 0 returns
 * the read-only root layout flow from RootLayoutState, 1 a DrareNoFeature, 2 an AgentInfo, 3 a
 * FileBadgeStore, 4 a ScheduleViewModel and 5 a ConcreteOTAManager. Any other index gives an
 * OnboardingRepository. Lookups follow the same pattern as in CoreBindings: a class, a qualifier
 * and an empty BindingParams, then DateParser.resolve and a cast. Index 5 depends on remote state
 * and throws unless the current configuration already carries an OTA URL.
 */
package app.assembly;

import log.Logging;

import Fc.Unit;

import app.common.LazyValueSupplier;

import Sc.Function2;

import Tc.Intrinsics;
import Tc.Reflection;
import Tc.ReflectionFactory;

import ad.KClass;

import binding.BindingProvider;
import binding.BindingScope;

import di.BindingParams;

import app.common.ProjectUrlResolver;

import app.conditions.ConditionSetEvaluator;

import app.files.ContentSource;

import app.draftcontent.DraftContentManager;

import app.webview.AgentInfo;

import app.badges.FileBadgeStore;

import app.device.DeviceInfo;

import app.event.EventConfigurationHolder;

import app.ticketing.DrareNoFeature;

import reminders.RemindersService;

import ticketing.TicketingProvider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.content.ota.ConcreteOTAManager;
import com.allevan.core.recipe.CoreConfiguration;

import java.util.Arrays;

import re.StateFlowImpl;

import services.CoreServices;

import diagnostics.LogService;

import util.DateParser;

import config.ConfigStore;

import remote.RemoteStateRepository;

import locale.LocalizationService;

import ui.ScheduleViewModel;

import settings.ScheduleSettings;

import ota.OtaStore;

import geofence.GeofenceLogger;

import onboarding.OnboardingRepository;

import app.storage.DefaultCache;

// Binding factories, selected by index.
public final class FeatureBindings implements Function2 {
    
    /**
     * Selects the branch in invoke. Values 0 to 5 have their own case, and every other value
     * reaches the default.
     */
    public final int index;

    public FeatureBindings(int index) {
        this.index = index;
    }

    /**
     * obj must be a BindingScope and obj2 a BindingParams, or the casts throw. params is only
     * null-checked, so inputs come from scope alone.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = index;
        BindingScope scope = (BindingScope)obj;
        BindingParams params = (BindingParams)obj2;
        Unit truer;
        ReflectionFactory r4;
        KClass<?> a0;
        Object[] contexti;
        // truer, r4, a0 and contexti are scratch variables shared by all branches. contexti gets a
        // fresh empty array before each lookup, so no lookup receives arguments.
        switch (i){
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(params, "it");
                RootLayoutState.Companion reala = RootLayoutState.Companion;
                reala.getClass();
                // This branch does no lookup. Every call returns the same static StateFlow, the
                // read-only view of RootLayoutState.state that UpdateRootLayoutContinuation
                // writes, so holders of it see each newly published root layout.
                return RootLayoutState.stateFlow;
            case 1:
                Intrinsics.checkNotNullParameter(scope, "$this$bindFeature");
                Intrinsics.checkNotNullParameter(params, "it");
                truer = Unit.INSTANCE;

                r4 = Reflection.factory;
                a0 = r4.b(TicketingProvider.class);
                contexti = new Object[0];
                Object i2 = DateParser.resolve(scope.lookup(a0, truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                return new DrareNoFeature((TicketingProvider)i2);
            case 2:
                Intrinsics.checkNotNullParameter(scope, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(params, "it");
                truer = Unit.INSTANCE;

                r4 = Reflection.factory;
                KClass<?> a1 = r4.b(Context.class);
                contexti = new Object[0];
                Context context = (Context)DateParser.resolve(scope.lookup(a1, truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                String pname;
                // The package manager is fetched before the try, so only getPackageInfo and the
                // versionName read are guarded.
                PackageManager pm = context.getPackageManager();
                try {
                    pname = pm.getPackageInfo(context.getPackageName(), 0).versionName;
                    // A package whose versionName is null yields an empty string, not unknownName.
                    // unknownName appears only when the try throws.
                    if (pname == null) {
                        pname = "";
                    }
                }
                catch (Throwable pm2){
                    // Any Throwable from the package lookup is logged with this message and tag,
                    // and it is not rethrown.
                    Logging.error(((LogService) CoreServices.logging()).logger, "Error resolving package info", "PelvaliaAssembly", pm2);
                    pname = "unknownName";
                }
                String packageName = context.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                // The supplier receives this scope and the constant 4. AgentInfo gets the supplier
                // itself, not a value produced from it.
                LazyValueSupplier buildParamsProvider = new LazyValueSupplier(scope, 4);
                // Build.VERSION.RELEASE is the user-visible Android version string, read at the
                // moment the factory runs.
                String cr8 = Build.VERSION.RELEASE;
                Intrinsics.checkNotNullExpressionValue(cr8, "RELEASE");
                return new AgentInfo(pname, packageName, buildParamsProvider, cr8);
            case 3:
                Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(params, "it");
                truer = Unit.INSTANCE;

                r4 = Reflection.factory;
                KClass<?> a2 = r4.b(ProjectUrlResolver.class);
                contexti = new Object[0];
                Object ur = DateParser.resolve(scope.lookup(a2, truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                Object[] anon = new Object[0];
                // This is the same String lookup by the name badges that CoreBindings case 1 makes
                // for BadgeRepository.
                Object badges = DateParser.resolve(scope.lookup(r4.b(String.class), "badges", new BindingParams(Arrays.copyOf(anon, anon.length))));
                return new FileBadgeStore((ProjectUrlResolver)ur, (String)badges);
            case 4:
                Intrinsics.checkNotNullParameter(scope, "$this$bindViewModel");
                Intrinsics.checkNotNullParameter(params, "it");
                truer = Unit.INSTANCE;

                r4 = Reflection.factory;
                KClass<?> a4 = r4.b(EventConfigurationHolder.class);
                contexti = new Object[0];
                Object a6 = DateParser.resolve(scope.lookup(a4, truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                KClass<?> a5 = r4.b(ProjectUrlResolver.class);
                // ProjectUrlResolver goes in as a BindingProvider of class, scope and unit,
                // matching CoreBindings case 2, instead of a resolved instance.
                BindingProvider ur1 = new BindingProvider(a5, scope, truer);
                contexti = new Object[0];
                Object ub1 = DateParser.resolve(scope.lookup(r4.b(RemindersService.class), truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                contexti = new Object[0];
                Object jb1 = DateParser.resolve(scope.lookup(r4.b(DeviceInfo.class), truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                contexti = new Object[0];
                Object yz = DateParser.resolve(scope.lookup(r4.b(ConfigStore.class), truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                contexti = new Object[0];
                Object inti = DateParser.resolve(scope.lookup(r4.b(LocalizationService.class), truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                contexti = new Object[0];
                Object j = DateParser.resolve(scope.lookup(r4.b(ScheduleSettings.class), truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                // The seven arguments follow the constructor's order. The URL resolver provider
                // sits second, between the event configuration and the reminders service.
                return new ScheduleViewModel((EventConfigurationHolder)a6, ur1, (RemindersService)ub1, (DeviceInfo)jb1, (ConfigStore)yz, (LocalizationService)inti, (ScheduleSettings)j);
            case 5:
                Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(params, "it");
                truer = Unit.INSTANCE;

                r4 = Reflection.factory;
                KClass<?> a7 = r4.b(OtaStore.class);
                contexti = new Object[0];
                // All five lookups here run before the configuration check below, so each of them
                // is resolved even when this branch then throws.
                OtaStore otaStore = (OtaStore)DateParser.resolve(scope.lookup(a7, truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                contexti = new Object[0];
                ContentSource contentSource = (ContentSource)DateParser.resolve(scope.lookup(r4.b(ContentSource.class), truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                contexti = new Object[0];
                DraftContentManager draftContentManager = (DraftContentManager)DateParser.resolve(scope.lookup(r4.b(DraftContentManager.class), truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                contexti = new Object[0];
                RunConfiguration runConfiguration = (RunConfiguration)DateParser.resolve(scope.lookup(r4.b(RunConfiguration.class), truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                contexti = new Object[0];
                RemoteStateRepository remoteStateRepo = (RemoteStateRepository)DateParser.resolve(scope.lookup(r4.b(RemoteStateRepository.class), truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                // Reads the repository's current state once. state must be a StateFlowImpl and its
                // value a CoreConfiguration or null, or the casts throw.
                CoreConfiguration config = (CoreConfiguration)(((StateFlowImpl) remoteStateRepo.state).getValue());
                // config, its ota section and the ota url must all be non-null, and a null at any
                // level falls through to the exception. For example, a configuration whose ota has
                // a null url throws.
                if (config != null) {
                    CoreConfiguration.OTA ota = config.ota;
                    if (ota != null) {
                        String url = ota.url;
                        if (url != null) {
                            // GeofenceLogger is looked up only after the URL check passes, so a
                            // failed check never resolves it.
                            KClass<?> a8 = r4.b(GeofenceLogger.class);
                            Object[] noArgs = new Object[0];
                            BindingParams geofences = new BindingParams(Arrays.copyOf(noArgs, noArgs.length));
                            GeofenceLogger logger = (GeofenceLogger)DateParser.resolve(scope.lookup(a8, truer, geofences));
                            // The content comes from the RunConfiguration resolved above and is
                            // passed to the manager together with the URL.
                            RunConfiguration.Content content = runConfiguration.content;
                            return new ConcreteOTAManager(otaStore, contentSource, draftContentManager, content, url, logger);
                        }
                    }
                }
                // This is thrown for every path where the configuration, ota section or url is
                // null.
                throw new IllegalStateException("A content should be applied before instantiating ConcreteOTAManager".toString());
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(params, "it");

                // Any index outside 0 to 5 builds an OnboardingRepository from the cache and the
                // condition evaluator.
                truer = Unit.INSTANCE;

                r4 = Reflection.factory;
                KClass<?> a3 = r4.b(DefaultCache.class);
                contexti = new Object[0];
                DefaultCache contextcih = (DefaultCache)DateParser.resolve(scope.lookup(a3, truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                contexti = new Object[0];
                ConditionSetEvaluator contextb = (ConditionSetEvaluator)DateParser.resolve(scope.lookup(r4.b(ConditionSetEvaluator.class), truer, new BindingParams(Arrays.copyOf(contexti, contexti.length))));
                return new OnboardingRepository(contextcih,contextb);
        }
    }
}
