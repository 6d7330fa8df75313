/*
 * Looks up the account provider named by the widget parameters and passes each account info it
 * emits to the binder. If no provider matches, nothing is collected and the call returns at once.
 */
package account.summary

import com.allevan.interfacekit.accountprovider.AccountProvider
import com.allevan.interfacekit.widgets.initializer.AccountSummaryWidgetParameters
import kotlinx.coroutines.flow.FlowCollector

class AccountInfoCollection(
    private val repository: AccountSummaryWidgetLayout,
    private val widgetParameters: AccountSummaryWidgetParameters,
    private val accountInfoBinder: AccountInfoBinder
) {

    suspend fun collectAccountInfo() {
        val provider = repository.accountProviders.find(widgetParameters.provider.id)

        if (provider != null) {
            val configuration = widgetParameters.provider.configuration
            // Suspends for as long as the provider's account flow runs, binding each emission in
            // order.
            provider.account.collect(
                AccountInfoSink(accountInfoBinder)
            )
        }
    }

    class AccountInfoSink(
        private val accountInfoBinder: AccountInfoBinder
    ) : FlowCollector<AccountProvider.AccountInfo> {

        override suspend fun emit(value: AccountProvider.AccountInfo) {
            accountInfoBinder.invoke(value)
        }
    }
}
