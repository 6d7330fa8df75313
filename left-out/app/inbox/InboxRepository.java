package app.inbox;

import com.allevan.interfacekit.inbox.FetchNotificationsCoroutine;

/**
 * Loads the inbox for an id. The caller's coroutine is passed along and the result is returned as
 * Object.
 */
public interface InboxRepository {

    Object fetchInbox(String id, FetchNotificationsCoroutine fetchNotificationsCoroutine);
}
