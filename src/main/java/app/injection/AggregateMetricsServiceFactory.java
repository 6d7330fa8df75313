/*
 * Builds an AggregateMetricsService over the analytics providers in the resolving scope. Each
 * binding that findBindings matches for AnalyticsProvider is resolved, and the results are
 * collected in the order the scope yields them.
 */
package app.injection;

import app.tracking.AnalyticsProvider;
import app.di.binding.BindingParams;
import app.di.binding.Binding;
import app.di.resolver.BindingResolver;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import metrics.AggregateMetricsService;
import app.util.DateParser;

/**
 * Builds the metrics service that hands every event to each bound analytics provider.
 */
public final class AggregateMetricsServiceFactory implements Function2 {

    @Override
    public final Object invoke(Object receiver, Object args) {
        // The receiver is the scope that resolves the service; the args are ignored.
        BindingResolver scope = (BindingResolver) receiver;
        Object[] noArgs = new Object[0];
        KClass providerClass = Tc.H_2.a.b(AnalyticsProvider.class);
        Iterable keys = scope.findBindings(new KeyTypeMatcher(providerClass));
        ArrayList providers = new ArrayList<>();
        for (Binding key : (Iterable<Binding>) keys) {
            KClass type = key.getType();
            // Each key gets its own empty argument array.
            Object[] keyArgs = Arrays.copyOf(noArgs, 0);
            BindingParams keyParameters = new BindingParams(keyArgs);
            // Resolving by type and qualifier gives same-type providers bound under different
            // qualifiers each their own instance.
            providers.add((AnalyticsProvider) DateParser.unwrap(scope.resolve(type, key.getQualifier(), keyParameters)));
        }
        kotlinx.coroutines.CoroutineScope metricsScope = oe.C_2.a(oe.Q_2.a);
        return new AggregateMetricsService(providers, metricsScope);
    }
}
