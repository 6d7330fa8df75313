package app.inbox;

import Tc.m_2;

import app.ota.api.SignatureGeneratorClient;
import app.secrets.SecretsHolder;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.interfacekit.inbox.FetchNotificationsCoroutine;

import inbox.api.NotificationsService;

import oe.z_2;

/**
 * InboxRepository that loads notifications on the supplied coroutine context. Only the context
 * goes through m_2.e on construction.
 */
public final class InboxFetcher implements InboxRepository {

    public final NotificationsService apiClient;
    public final z_2 coroutineContext;
    public final SecretsHolder database;
    public final SignatureGeneratorClient provider;

    public InboxFetcher(NotificationsService notificationsService, SecretsHolder secretsHolder, SignatureGeneratorClient signatureGeneratorClient, z_2 coroutineContext) {
        m_2.e(coroutineContext, "coroutineContext");
        this.apiClient = notificationsService;
        this.database = secretsHolder;
        this.provider = signatureGeneratorClient;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final Object fetchInbox(String id, FetchNotificationsCoroutine fetchNotificationsCoroutine) {
        // The work goes to FetchInboxNotifications with coroutineContext and the caller's
        // coroutine. The launcher's return value is passed back unchanged.
        return j0_2.M(this.coroutineContext, new FetchInboxNotifications(this, id, null), fetchNotificationsCoroutine);
    }
}
