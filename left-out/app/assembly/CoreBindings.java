/*
 * Acts as a set of dependency factories and picks its product by the index fixed at construction.
 * Each call casts its first argument to the binding scope and checks both arguments against a
 * label naming the binding kind. It then gets each constructor dependency through scope.lookup
 * followed by DateParser.resolve, and builds the object. Index 0 builds a
 * ConcreteRootLayoutManager, 1 a BadgeRepository, 2 a ScheduleRemindersService, 3 a
 * RunConfiguration, and any other index a DefaultCache. The instance holds nothing but the index,
 * so it can be invoked repeatedly and each call repeats its lookups.
 */
package app.assembly;

import Fc.Unit;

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

import app.files.ContentHandler;

import app.storage.DefaultCache;

import schedule.ScheduleSource;

import app.event.EventConfigurationHolder;

import locale.LocalizationService;

import timezone.TimeZoneSource;

import reminders.ScheduleRemindersService;

import api.ApiClient;

import app.badges.BadgeRepository;

import android.content.Context;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.core.content.initialcontent.RunConfiguration;

import java.util.Arrays;

import oe.CoroutineScope;
import oe.Dispatchers;

import s2.LocalBroadcastManager;

import util.DateParser;

import layout.LayoutProvider;

import filters.MyScheduleFilter;

import config.ConfigStore;

import com.allevan.core.content.initialcontent.InitialContentBlock;

import content.ContentStorage;

// Binding factories, selected by index.
public final class CoreBindings implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 3 have their own case, and every other value,
     * negative ones included, falls to the default.
     */
    public final int index;

    public CoreBindings(int index) {
        this.index = index;
    }

    /**
     * obj must be a BindingScope and obj2 a BindingParams, or the casts throw ClassCastException.
     * params is checked in every branch but never read, so every dependency comes from scope.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = index;
        BindingScope scope =  (BindingScope)obj;
        BindingParams params =  (BindingParams)obj2;
        ReflectionFactory r3;
        ReflectionFactory r5;
        switch (i){
            case 0: {
                Intrinsics.checkNotNullParameter(scope, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(params, "it");
                // unit fills the qualifier argument of each lookup that has no string name.
                Unit unit = Unit.INSTANCE;

                r3 = Reflection.factory;
                KClass<?> a0 = r3.b(LayoutProvider.class);
                // Each lookup gets its own BindingParams wrapping a copy of an empty array, so
                // each dependency is requested with no arguments.
                Object[] diff = new Object[0];
                Object h = DateParser.resolve(scope.lookup(a0, unit, new BindingParams(Arrays.copyOf(diff, diff.length))));
                Object[] realcontext = new Object[0];
                Object ub = DateParser.resolve(scope.lookup(r3.b(DefaultCache.class), unit, new BindingParams(Arrays.copyOf(realcontext, realcontext.length))));
                Object[] messages = new Object[0];
                Object jb = DateParser.resolve(scope.lookup(r3.b(RootLayoutState.class), unit, new BindingParams(Arrays.copyOf(messages, messages.length))));
                Object[] messagesSource = new Object[0];
                Object holder3 = DateParser.resolve(scope.lookup(r3.b(RootViewHolder.class), unit, new BindingParams(Arrays.copyOf(messagesSource, messagesSource.length))));
                Object[] messageFilter = new Object[0];
                Object source = DateParser.resolve(scope.lookup(r3.b(ContentHandler.class), unit, new BindingParams(Arrays.copyOf(messageFilter, messageFilter.length))));
                Object[] checker = new Object[0];
                Object clips = DateParser.resolve(scope.lookup(r3.b(ConditionSetEvaluator.class), unit, new BindingParams(Arrays.copyOf(checker, checker.length))));
                Object[] scopelol = new Object[0];
                // This asks for the CoroutineScope registered under the name singleThreadScope,
                // not an unnamed CoroutineScope binding. Case 2 requests the same name.
                Object registry = DateParser.resolve(scope.lookup(r3.b(CoroutineScope.class), "singleThreadScope", new BindingParams(Arrays.copyOf(scopelol, scopelol.length))));

                // Each cast must match what its lookup returned, or the factory throws
                // ClassCastException here rather than at the lookup.
                return new ConcreteRootLayoutManager((LayoutProvider) h, (DefaultCache) ub, (RootLayoutState) jb, (RootViewHolder) holder3, (ContentHandler) source, (ConditionSetEvaluator) clips, (CoroutineScope) registry);
            }
            case 1:{
                Intrinsics.checkNotNullParameter(scope, "$this$bindProvider");
                Intrinsics.checkNotNullParameter(params, "it");
                Unit unit = Unit.INSTANCE;

                r3 = Reflection.factory;
                Object[] diff = new Object[0];
                Object h = DateParser.resolve(scope.lookup(r3.b(ApiClient.class), unit, new BindingParams(Arrays.copyOf(diff, diff.length))));
                Object[] realcontext = new Object[0];
                Object ub = DateParser.resolve(scope.lookup(r3.b(ProjectUrlResolver.class), unit, new BindingParams(Arrays.copyOf(realcontext, realcontext.length))));
                Object[] messages = new Object[0];
                // This String is looked up by the name badges, the same named lookup that
                // FeatureBindings case 3 uses for FileBadgeStore.
                String jb = (String) DateParser.resolve(scope.lookup(r3.b(String.class), "badges", new BindingParams(Arrays.copyOf(messages, messages.length))));
                // The dispatcher is passed in directly rather than looked up in the scope.
                return new BadgeRepository((ApiClient) h, (ProjectUrlResolver) ub, jb, Dispatchers.IO);
            }
            case 2:{
                Intrinsics.checkNotNullParameter(scope, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(params, "it");
                Unit unit = Unit.INSTANCE;

                r3 = Reflection.factory;
                KClass<?> a0 = r3.b(Context.class);
                Object[] diff = new Object[0];
                // The Context is looked up first and used only to get the broadcast manager. The
                // context itself is not passed to the service.
                LocalBroadcastManager lbm = LocalBroadcastManager.getInstance((Context)DateParser.resolve(scope.lookup(a0, unit, new BindingParams(Arrays.copyOf(diff, diff.length)))));
                Intrinsics.checkNotNullExpressionValue(lbm, "getInstance(context)");

                Object[] realcontext = new Object[0];
                Object ub = DateParser.resolve(scope.lookup(r3.b(CoroutineScope.class), "singleThreadScope", new BindingParams(Arrays.copyOf(realcontext, realcontext.length))));
                Object[] messages = new Object[0];
                Object jb = DateParser.resolve(scope.lookup(r3.b(ContentHandler.class), unit, new BindingParams(Arrays.copyOf(messages, messages.length))));
                Object[] messagesSource = new Object[0];
                Object holder3 = DateParser.resolve(scope.lookup(r3.b(TimeZoneSource.class), unit, new BindingParams(Arrays.copyOf(messagesSource, messagesSource.length))));
                Object[] messageFilter = new Object[0];
                Object source = DateParser.resolve(scope.lookup(r3.b(LocalizationService.class), unit, new BindingParams(Arrays.copyOf(messageFilter, messageFilter.length))));
                Object[] checker = new Object[0];
                Object clips = DateParser.resolve(scope.lookup(r3.b(EventConfigurationHolder.class), unit, new BindingParams(Arrays.copyOf(checker, checker.length))));
                Object[] scopelol = new Object[0];
                Object registry = DateParser.resolve(scope.lookup(r3.b(ScheduleSource.class), unit, new BindingParams(Arrays.copyOf(scopelol, scopelol.length))));
                r5 = Reflection.factory;
                // ProjectUrlResolver is not resolved here. The service receives a BindingProvider
                // built from its class, this scope and unit, the same shape FeatureBindings case 4
                // gives ScheduleViewModel.
                KClass<?> a1 = r5.b(ProjectUrlResolver.class);
                BindingProvider registryKey = new BindingProvider(a1, scope, Unit.INSTANCE);
                Object[] disaster = new Object[0];
                Object o0 = DateParser.resolve(scope.lookup(r5.b(ConfigStore.class), unit, new BindingParams(Arrays.copyOf(disaster, disaster.length))));
                Object[] san = new Object[0];
                // Only this lookup uses the name MySchedule, and its result must be a
                // MyScheduleFilter or the cast throws.
                MyScheduleFilter schedFilter = (MyScheduleFilter) (DateParser.resolve(scope.lookup(r5.b(MyScheduleFilter.class), "MySchedule", new BindingParams(Arrays.copyOf(san, san.length)))));
                // The ten arguments follow the constructor's order, with the broadcast manager
                // first and the named schedule filter last.
                return new ScheduleRemindersService(lbm, (CoroutineScope) ub, (ContentHandler) jb, (TimeZoneSource) holder3, (LocalizationService) source, (EventConfigurationHolder) clips, (ScheduleSource) registry, registryKey, (ConfigStore) o0, schedFilter);
            }
            case 3:{
                Intrinsics.checkNotNullParameter(scope, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(params, "it");
                RunConfiguration.Companion reala = RunConfiguration.Companion;
                Unit unit = Unit.INSTANCE;

                r3 = Reflection.factory;
                KClass<?> a0 = r3.b(ContentStorage.class);
                Object[] diff = new Object[0];
                Object h = DateParser.resolve(scope.lookup(a0, unit, new BindingParams(Arrays.copyOf(diff, diff.length))));
                Object[] realcontext = new Object[0];
                Object ub = DateParser.resolve(scope.lookup(r3.b(Ee.b_2.class), unit, new BindingParams(Arrays.copyOf(realcontext, realcontext.length))));
                reala.getClass();
                // The block takes the content storage, the second lookup's result, and null as its
                // third argument.
                InitialContentBlock block5 = new InitialContentBlock((ContentStorage)h, (Ee.b_2)ub, null);
                // The block and Jc.h_2.r go to j0_2.H, and its result is cast to RunConfiguration.
                // A result of any other type throws ClassCastException here.
                return (RunConfiguration)j0_2.H(Jc.h_2.r, block5);
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(params, "it");
                // This branch does no lookups. Any index other than 0 to 3 yields a new
                // DefaultCache, the same type that case 0 requests from the scope.
                return new DefaultCache();
            }
        }
    }
}
