/*
 * Implements InboxRepository by running a FetchInboxNotifications job for the given id on the
 * injected dispatcher. The caller's continuation is passed through, so the result arrives when
 * that job completes. The notifications service, secrets holder and signature client are held as
 * fields, and the job receives this fetcher, so it can reach them.
 */
package app.inbox;

import Tc.m_2;

import app.ota.api.SignatureGeneratorClient;
import app.secrets.SecretsHolder;

import com.google.android.gms.internal.measurement.j0_2;
import kotlin.coroutines.Continuation;

import inbox.api.NotificationsService;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InboxFetcher implements InboxRepository {

    public final NotificationsService apiClient;
    public final CoroutineDispatcher coroutineContext;
    public final SecretsHolder database;
    public final SignatureGeneratorClient provider;

    public InboxFetcher(NotificationsService notificationsService, SecretsHolder secretsHolder, SignatureGeneratorClient signatureGeneratorClient, CoroutineDispatcher coroutineContext) {
        m_2.e(coroutineContext, "coroutineContext");
        this.apiClient = notificationsService;
        this.database = secretsHolder;
        this.provider = signatureGeneratorClient;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final Object fetchInbox(String id, Continuation fetchNotificationsCoroutine) {
        // Each call builds a fresh FetchInboxNotifications for this fetcher and id.
        return j0_2.M(this.coroutineContext, (scope, continuation) -> new FetchInboxNotifications(this, id).invoke((Continuation) continuation), fetchNotificationsCoroutine);
    }
}
