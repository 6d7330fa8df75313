package plugins

/**
 * What a project adds to signing out; the registration module binds none ([EmptyState]).
 */
interface CustomLogoutAction

/** No action of its own on signing out. */
class EmptyState : CustomLogoutAction
