/*
 * Builds one of five dependency objects on request, chosen by the variant number fixed at
 * construction. Each call to n receives a BindingScope and a BindingParams, resolves the needed
 * collaborators from that scope and returns a new instance. The five results are a performers
 * collection, an inbox view model, a Showclix ticket provider, an automation runner and an
 * activities condition. Any throwable raised inside n, checked or not, is rethrown unchanged
 * through sneakyThrow.
 */
package app.di2;

import Fc.D_2;

import app.common.ProjectUrlResolver;
import app.common.RegistrationKey;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import app.ticketing.showclix.api.ShowclixApi;

import com.allevan.event.activity.conditions.IsInMyActivitiesCondition;

import oe.C_2;
import oe.Q_2;

import app.performers2.PerformerRepository;
import app.inbox.InboxRepository;
import app.remotestate.RemoteStateStore;
import app.secrets.SecretsHolder;
import app.secrets.WrappedException;
import app.ota.api.SignatureGeneratorClient;
import app.ticketing.showclix.ShowclixTicketProvider;
import app.conditions.ConditionSetEvaluator;
import automation.AutomationRunner;
import automation.AutomationSetup;
import automation.AutomationSetupMapper;
import timezone.TimeZoneSource;
import localization.LocalizationService2;
import com.allevan.interfacekit.inbox.InboxViewModel;
import injection.BindingScope;
import binding.LazyBinding;
import app.di.binding.BindingParams;
import util.DateParser;
import schedule.MyScheduleFilter;
import geofence.GeofenceLogger;

public final class ActivityBindingFactory implements p_2 {
    /**
     * Selects the branch of n; any value other than 0 to 3, negatives included, falls through to
     * the default branch.
     */
    public final int variant;

    public ActivityBindingFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        try {
            int variant = this.variant;
            BindingScope bindingScope = (BindingScope) obj;
            BindingParams it = (BindingParams) obj2;
            switch (variant) {
                case 0:
                    m_2.e(bindingScope, "$this$bindProvider");
                    m_2.e(it, "it");
                    // Each dependency is resolved with an empty BindingParams, so the incoming
                    // parameters are never passed on to the resolved objects.
                    RemoteStateStore remoteStateStore = (RemoteStateStore) DateParser.unwrap(bindingScope.resolve(H_2.a.b(RemoteStateStore.class), D_2.a, new BindingParams(new Object[0])));
                    // The registration key is wrapped in a LazyBinding over the same scope rather
                    // than resolved here, so this branch does not resolve it before returning.
                    LazyBinding<RegistrationKey> registrationKey = new LazyBinding<>(H_2.a.b(RegistrationKey.class), bindingScope, D_2.a);
                    return new MyPerformersCollection(remoteStateStore, registrationKey, (PerformerRepository) DateParser.unwrap(bindingScope.resolve(H_2.a.b(PerformerRepository.class), D_2.a, new BindingParams(new Object[0]))));
                case 1:
                    m_2.e(bindingScope, "$this$bindViewModel");
                    m_2.e(it, "it");
                    return new InboxViewModel((InboxRepository) DateParser.unwrap(bindingScope.resolve(H_2.a.b(InboxRepository.class), D_2.a, new BindingParams(new Object[0]))), (ProjectUrlResolver) DateParser.unwrap(bindingScope.resolve(H_2.a.b(RegistrationKey.class), D_2.a, new BindingParams(new Object[0]))), (TimeZoneSource) DateParser.unwrap(bindingScope.resolve(H_2.a.b(TimeZoneSource.class), D_2.a, new BindingParams(new Object[0]))), (LocalizationService2) DateParser.unwrap(bindingScope.resolve(H_2.a.b(LocalizationService2.class), D_2.a, new BindingParams(new Object[0]))), (ConditionSetEvaluator) DateParser.unwrap(bindingScope.resolve(H_2.a.b(ConditionSetEvaluator.class), D_2.a, new BindingParams(new Object[0]))), C_2.a(Q_2.b));
                case 2:
                    m_2.e(bindingScope, "$this$bindProvider");
                    m_2.e(it, "it");
                    // Reads the "showclixApi" entry from the secrets map first, so a missing
                    // secret fails before any of the provider's other dependencies are resolved.
                    String str = ((SecretsHolder) DateParser.unwrap(bindingScope.resolve(H_2.a.b(SecretsHolder.class), D_2.a, new BindingParams(new Object[0])))).secrets.get("showclixApi");
                    if (str != null) {
                        return new ShowclixTicketProvider((ShowclixApi) DateParser.unwrap(bindingScope.resolve(H_2.a.b(ShowclixApi.class), D_2.a, new BindingParams(new Object[0]))), (SignatureGeneratorClient) DateParser.unwrap(bindingScope.resolve(H_2.a.b(SignatureGeneratorClient.class), D_2.a, new BindingParams(new Object[0]))), str, (RemoteStateStore) DateParser.unwrap(bindingScope.resolve(H_2.a.b(RemoteStateStore.class), D_2.a, new BindingParams(new Object[0]))), C_2.a(Q_2.b), (RegistrationKey) DateParser.unwrap(bindingScope.resolve(H_2.a.b(RegistrationKey.class), D_2.a, new BindingParams(new Object[0]))));
                    }
                    // Reached only when the map has no value for the secret; the binding aborts
                    // with a WrappedException instead of building a provider without it.
                    throw new WrappedException("showclixApi secret missing", null);
                case 3:
                    m_2.e(bindingScope, "$this$bindProvider");
                    m_2.e(it, "it");
                    m_2.e(AutomationRunner.Companion, "<this>");
                    // The runner gets an AutomationSetupMapper around an AutomationSetup that
                    // holds this scope and a resolved GeofenceLogger; the string arguments name
                    // the setup method and its list-taking signature.
                    return new AutomationRunner(new AutomationSetupMapper(1, new AutomationSetup(bindingScope, (GeofenceLogger) DateParser.unwrap(bindingScope.resolve(H_2.a.b(GeofenceLogger.class), D_2.a, new BindingParams(new Object[0])))), AutomationSetup.class, "setup", "setup(Ljava/util/List;)V", 0));
                default:
                    m_2.e(bindingScope, "$this$bindCondition");
                    m_2.e(it, "it");
                    // Unlike the other branches, the schedule filter is resolved under the
                    // "MyActivities" qualifier rather than D_2.a.
                    return new IsInMyActivitiesCondition((MyScheduleFilter) DateParser.unwrap(bindingScope.resolve(H_2.a.b(MyScheduleFilter.class), "MyActivities", new BindingParams(new Object[0]))));
            }
        } catch (Throwable thrown) {
            // Because sneakyThrow is declared to return RuntimeException, this can be written as a
            // throw statement, so the compiler treats the method as ending here; the caught
            // throwable itself reaches the caller, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at run time and any throwable passes through
        // without a ClassCastException.
        throw (T) thrown;
    }
}
