/*
 * Builds one of several objects for a dependency-injection container, picking the object by an int
 * kind fixed at construction. invoke takes the resolution scope and parameters, looks up each
 * dependency from the scope by class and qualifier, and passes the results to a constructor. One
 * kind gathers every analytics provider bound in the scope, one checks a secret before building,
 * and one reads the logger from the global injector. Any throwable raised along the way leaves
 * invoke unchanged through rethrow.
 */
package app.evribex.di;

import analytics.AnalyticsProvider;

import app.interop.CoreServices;

import datasource.DataSource;

import favourites.FavouritesFilter;

import features.standalone.StandaloneFeature;

import injection.InjectorImpl;
import injection.binding.Parameters;
import injection.key.BindingKey;
import injection.scope.BindingScope;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import localization.LocalizationService;

import matching.KeyMatchers;

import metrics.AggregateMetricsService;

import repository.RepositoryContext;
import repository.RepositoryProvider;

import resolution.Resolutions;

import secrets.MissingSecretException;
import secrets.SecretStore;

import showclix.ShowclixApi;

import singletons.DefaultSingleton;

import app.common.ProjectUrlResolver;

import userdata.UserDataStore;

import viewmodels.FavouritesViewModel;

/**
 * One Function2 class serves several bindings, and kind selects which object invoke builds.
 * EvribexModule registers kind 0.
 */
public final class BindingFactory implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 5 each build a distinct object, and every
     * other value, negatives included, falls to the default branch that builds
     * FavouritesViewModel.
     */
    public final int kind;

    public BindingFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Expects receiver to be a BindingScope and args to be a Parameters. A wrong type fails with
     * ClassCastException, which the catch below rethrows as it is.
     */
    @Override
    public final Object invoke(Object receiver, Object args) {
        try {
            int kind = this.kind;
            BindingScope scope = (BindingScope) receiver;
            Parameters parameters = (Parameters) args;
            switch (kind) {
                // Resolves ProjectUrlResolver first, then LocalizationService, each with no
                // qualifier (Unit.INSTANCE) and its own empty Parameters. The constructor takes
                // them in the opposite order, localization first.
                case 0:
                    {
                        Object[] urlResolverNoArgs = new Object[0];
                        Unit noQualifier = Unit.INSTANCE;
                        Tc.I_2 reflection = Tc.H_2.a;
                        KClass urlResolverClass = reflection.b(ProjectUrlResolver.class);
                        Object[] urlResolverArgs = Arrays.copyOf(urlResolverNoArgs, 0);
                        ProjectUrlResolver urlResolver = (ProjectUrlResolver) Resolutions.unwrap(scope.resolve(urlResolverClass, noQualifier, new Parameters(urlResolverArgs)));
                        Object[] localizationNoArgs = new Object[0];
                        KClass localizationClass = reflection.b(LocalizationService.class);
                        Object[] localizationArgs = Arrays.copyOf(localizationNoArgs, 0);
                        LocalizationService localizationService = (LocalizationService) Resolutions.unwrap(scope.resolve(localizationClass, noQualifier, new Parameters(localizationArgs)));
                        return new EvribexFeature(localizationService, urlResolver);
                    }
                // Collects one AnalyticsProvider per binding key whose type matches. Each one is
                // resolved with that key's own type and qualifier, so qualified bindings are
                // included. With no matching keys the list stays empty and the service is still
                // built.
                case 1:
                    {
                        Object[] noArgs = new Object[0];
                        KClass providerClass = Tc.H_2.a.b(AnalyticsProvider.class);
                        Iterable keys = scope.resolveAll(new KeyMatchers.KeyTypeMatcher(providerClass));
                        ArrayList providers = new ArrayList<>();
                        // Providers are added in the order resolveAll yields their keys.
                        for (BindingKey key : (Iterable<BindingKey>) keys) {
                            KClass type = key.type;
                            Object[] keyArgs = Arrays.copyOf(noArgs, 0);
                            Parameters keyParameters = new Parameters(keyArgs);
                            providers.add((AnalyticsProvider) Resolutions.unwrap(scope.resolve(type, key.qualifier, keyParameters)));
                        }
                        te.f_2 metricsScope = oe.C_2.a(oe.Q_2.a);
                        return new AggregateMetricsService(providers, metricsScope);
                    }
                // Builds ShowclixApi only after confirming that the resolved SecretStore holds a
                // non-null value under "showclixApi". The secret itself is not handed to the API
                // object.
                case 2:
                    {
                        Object[] secretsNoArgs = new Object[0];
                        Unit noQualifier = Unit.INSTANCE;
                        KClass secretsClass = Tc.H_2.a.b(SecretStore.class);
                        Object[] secretsArgs = Arrays.copyOf(secretsNoArgs, 0);
                        // A missing key and a key mapped to null both reach the throw. The
                        // SecretStore is looked up with no qualifier and empty Parameters.
                        if ((String) ((SecretStore) Resolutions.unwrap(scope.resolve(secretsClass, noQualifier, new Parameters(secretsArgs)))).values.get("showclixApi") == null) {
                            throw new MissingSecretException("showclixApi secret missing", null);
                        }
                        return new ShowclixApi();
                    }
                // Takes the logger from the global injector rather than from scope. The cast fails
                // with ClassCastException if that injector is not an InjectorImpl.
                case 3:
                    return ((InjectorImpl) CoreServices.injector()).logger;
                // Kinds 4 and 5 construct a new object on every call and resolve nothing from the
                // scope.
                case 4:
                    return new DefaultSingleton();
                case 5:
                    return new StandaloneFeature();
                // Resolves six dependencies in turn, all without a qualifier except the two
                // FavouritesFilter lookups. Those two share a class and are told apart only by the
                // qualifiers "MySchedule" and "MyActivities". Swapping the strings would swap
                // which filter the view model receives in each position.
                default:
                    {
                        Object[] dataSourceNoArgs = new Object[0];
                        Unit noQualifier = Unit.INSTANCE;
                        Tc.I_2 reflection = Tc.H_2.a;
                        KClass dataSourceClass = reflection.b(DataSource.class);
                        Object[] dataSourceArgs = Arrays.copyOf(dataSourceNoArgs, 0);
                        DataSource dataSource = (DataSource) Resolutions.unwrap(scope.resolve(dataSourceClass, noQualifier, new Parameters(dataSourceArgs)));
                        Object[] userDataNoArgs = new Object[0];
                        KClass userDataClass = reflection.b(UserDataStore.class);
                        Object[] userDataArgs = Arrays.copyOf(userDataNoArgs, 0);
                        UserDataStore userDataStore = (UserDataStore) Resolutions.unwrap(scope.resolve(userDataClass, noQualifier, new Parameters(userDataArgs)));
                        Object[] localizationNoArgs = new Object[0];
                        KClass localizationClass = reflection.b(LocalizationService.class);
                        Object[] localizationArgs = Arrays.copyOf(localizationNoArgs, 0);
                        LocalizationService localizationService = (LocalizationService) Resolutions.unwrap(scope.resolve(localizationClass, noQualifier, new Parameters(localizationArgs)));
                        Object[] scheduleFilterNoArgs = new Object[0];
                        KClass scheduleFilterClass = reflection.b(FavouritesFilter.class);
                        Object[] scheduleFilterArgs = Arrays.copyOf(scheduleFilterNoArgs, 0);
                        FavouritesFilter scheduleFilter = (FavouritesFilter) Resolutions.unwrap(scope.resolve(scheduleFilterClass, "MySchedule", new Parameters(scheduleFilterArgs)));
                        Object[] activitiesFilterNoArgs = new Object[0];
                        KClass activitiesFilterClass = reflection.b(FavouritesFilter.class);
                        Object[] activitiesFilterArgs = Arrays.copyOf(activitiesFilterNoArgs, 0);
                        FavouritesFilter activitiesFilter = (FavouritesFilter) Resolutions.unwrap(scope.resolve(activitiesFilterClass, "MyActivities", new Parameters(activitiesFilterArgs)));
                        Object[] repositoryContextNoArgs = new Object[0];
                        KClass repositoryContextClass = reflection.b(RepositoryContext.class);
                        Object[] repositoryContextArgs = Arrays.copyOf(repositoryContextNoArgs, 0);
                        RepositoryContext repositoryContext = (RepositoryContext) Resolutions.unwrap(scope.resolve(repositoryContextClass, noQualifier, new Parameters(repositoryContextArgs)));
                        Object[] repositoryProviderNoArgs = new Object[0];
                        KClass repositoryProviderClass = reflection.b(RepositoryProvider.class);
                        Object[] repositoryProviderArgs = Arrays.copyOf(repositoryProviderNoArgs, 0);
                        // RepositoryContext is resolved before RepositoryProvider, but the
                        // constructor takes the provider first.
                        RepositoryProvider repositoryProvider = (RepositoryProvider) Resolutions.unwrap(scope.resolve(repositoryProviderClass, noQualifier, new Parameters(repositoryProviderArgs)));
                        return new FavouritesViewModel(dataSource, userDataStore, localizationService, scheduleFilter, activitiesFilter, repositoryProvider, repositoryContext);
                    }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally, so the throw keyword here only lets invoke end
            // without a return after the catch. The original throwable, checked or not, propagates
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at runtime, so the throwable itself is thrown
        // whatever its type.
        throw (T) thrown;
    }
}
