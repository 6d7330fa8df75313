/*
 * Deletes the account with the given password, then turns the repository result into a tracked
 * success or fail event and a matching SUCCESS or FAIL deletion state on the view model, which the
 * screen observes.
 */
package app.account.deletion

class AccountDeletionPrimaryClick(
    private val viewModel: AccountDeletionViewModel,
    private val password: String,
) {
    suspend fun run() {
        when (viewModel.accountRepository.delete(password)) {
            DeletionResult.SUCCESS -> {
                viewModel.metrics.track(AccountDeletionViewModel.SuccessEvent("account_deletion/success"))

                viewModel.state.value = AccountDeletionViewModel.DeletionState.SUCCESS
            }
            DeletionResult.WRONG_PASSWORD -> {
                viewModel.metrics.track(AccountDeletionViewModel.FailEvent("account_deletion/fail"))
                viewModel.state.value = AccountDeletionViewModel.DeletionState.FAIL
            }
        }
    }
}
