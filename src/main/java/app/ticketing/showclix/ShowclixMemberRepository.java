package app.ticketing.showclix;

import kotlin.coroutines.Continuation;

/**
 * Showclix member operations: token verification, ticket fetching and magic links.
 */
public interface ShowclixMemberRepository {

    /**
     * Each method returns its result or the suspension marker, resuming through the given
     * continuation.
     */
    Object verifyToken(String str, String str2, Continuation continuation);

    Object fetchTickets(String str, Continuation continuation);

    Object sendMagicLink(String str, String str2, String str3, Continuation continuation);
}
