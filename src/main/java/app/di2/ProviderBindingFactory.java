/*
 * Builds one of five dependency objects from a BindingScope, chosen by the variant number given at
 * construction. The first four branches resolve collaborators from the scope with empty
 * BindingParams and construct a new instance. Any other variant hands the scope and parameters to
 * a fresh ActivityCounterBinding. Unlike the activity factory, n has no catch block, so exceptions
 * propagate as thrown.
 */
package app.di2;

import Fc.D_2;

import app.common.RegistrationKey;

import Sc.p_2;

import Tc.H_2;
import Tc.I_2;
import Tc.m_2;

import com.allevan.ticketing.providers.showclix.ShowclixProvider;

import kotlinx.serialization.json.JsonElement;

import oe.Q_2;

import app.performers2.PerformerRepository;
import app.source.SourceProvider;
import app.secrets.SecretsHolder;
import app.ota.api.SignatureGeneratorClient;
import app.ticketing.showclix.ShowclixMemberRepository;
import app.inbox.InboxFetcher;
import inbox.api.NotificationsService;
import app.lists.ListContentRecord;
import app.loading.SourceLoader;
import com.allevan.event.activity.ActivityCounterBinding;
import injection.BindingScope;
import app.di.binding.BindingParams;
import util.DateParser;
import schedule.MyScheduleFilter;
import geofence.GeofenceLogger;

public final class ProviderBindingFactory implements p_2 {
    /**
     * Chooses the branch of n; values outside 0 to 3 all go to the ActivityCounterBinding
     * delegate.
     */
    public final int variant;

    public ProviderBindingFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        int variant = this.variant;
        BindingScope bindingScope = (BindingScope) obj;
        BindingParams it = (BindingParams) obj2;
        switch (variant) {
            case 0:
                m_2.e(bindingScope, "$this$bindProvider");
                m_2.e(it, "it");
                PerformerRepository performerRepository = (PerformerRepository) DateParser.unwrap(bindingScope.resolve(H_2.a.b(PerformerRepository.class), D_2.a, new BindingParams(new Object[0])));
                m_2.e(ListContentRecord.Companion, "<this>");
                // The performer list source receives the resolved repository and null as its
                // second argument, then is wrapped in a ListContentRecord.
                return new ListContentRecord(new PerformerListSource(performerRepository, null));
            case 1:
                m_2.e(bindingScope, "$this$bindProvider");
                m_2.e(it, "it");
                return new InboxFetcher((NotificationsService) DateParser.unwrap(bindingScope.resolve(H_2.a.b(NotificationsService.class), D_2.a, new BindingParams(new Object[0]))), (SecretsHolder) DateParser.unwrap(bindingScope.resolve(H_2.a.b(SecretsHolder.class), D_2.a, new BindingParams(new Object[0]))), (SignatureGeneratorClient) DateParser.unwrap(bindingScope.resolve(H_2.a.b(SignatureGeneratorClient.class), D_2.a, new BindingParams(new Object[0]))), Q_2.b);
            case 2:
                m_2.e(bindingScope, "$this$bindProvider");
                m_2.e(it, "it");
                // The reflection object is held in a local so both lookups in this branch use the
                // same reference.
                I_2 reflection = H_2.a;
                return new ShowclixProvider((ShowclixMemberRepository) DateParser.unwrap(bindingScope.resolve(reflection.b(ShowclixMemberRepository.class), D_2.a, new BindingParams(new Object[0]))), (RegistrationKey) DateParser.unwrap(bindingScope.resolve(reflection.b(RegistrationKey.class), D_2.a, new BindingParams(new Object[0]))));
            case 3:
                m_2.e(bindingScope, "$this$bindProvider");
                m_2.e(it, "it");
                return new SourceLoader((SourceProvider) DateParser.unwrap(bindingScope.resolve(H_2.a.b(SourceProvider.class), D_2.a, new BindingParams(new Object[0]))), Q_2.b);
            default:
                // This branch skips the argument checks the other branches make and returns
                // whatever the delegate's invoke produces for this scope and these parameters.
                return new ActivityCounterBinding().invoke(bindingScope, it);
        }
    }
}
