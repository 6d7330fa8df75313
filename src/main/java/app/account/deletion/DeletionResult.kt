package app.account.deletion

/**
 * What deleting the account gave: deleted, or refused for a wrong password.
 */
enum class DeletionResult { SUCCESS, WRONG_PASSWORD }
