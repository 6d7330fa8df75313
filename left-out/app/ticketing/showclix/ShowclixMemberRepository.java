package app.ticketing.showclix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Showclix member operations: token verification, ticket fetching and magic links.
 */
public interface ShowclixMemberRepository {

    /**
     * Each method returns its result or the suspension marker, resuming through the given
     * continuation.
     */
    Object verifyToken(String str, String str2, ContinuationImpl continuation);

    Object fetchTickets(String str, ContinuationImpl continuation);

    Object sendMagicLink(String str, String str2, String str3, ContinuationImpl continuation);
}
