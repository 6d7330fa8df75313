package app.account.deletion

import androidx.lifecycle.ViewModel
import app.analytics.EventContributor
import app.analytics.EventName
import app.tracking.AnalyticsProvider
import kotlinx.coroutines.flow.MutableStateFlow
import metrics.MetricsListener

/**
 * The account deletion screen's model: the account it deletes, the metrics its outcome is tracked
 * with and the outcome shown (none until the attendee asks).
 */
class AccountDeletionViewModel(
    val accountRepository: AccountRepository,
    val metrics: MetricsListener,
) : ViewModel() {
    val state = MutableStateFlow<DeletionState?>(null)

    enum class DeletionState { SUCCESS, FAIL }

    /** The account was deleted, tracked as [name]. */
    data class SuccessEvent(val name: String) : EventContributor {
        override fun contribute(provider: AnalyticsProvider) = provider.logEvent(EventName(name), emptyMap())
    }

    /** Deleting the account was refused, tracked as [name]. */
    data class FailEvent(val name: String) : EventContributor {
        override fun contribute(provider: AnalyticsProvider) = provider.logEvent(EventName(name), emptyMap())
    }
}
