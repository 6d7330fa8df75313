/*
 * Contract for fetching inbox data by id as a suspending call that takes a continuation.
 */
package app.inbox;

import kotlin.coroutines.Continuation;

public interface InboxRepository {

    Object fetchInbox(String id, Continuation fetchNotificationsCoroutine);
}
