package accountprofile

import com.allevan.interfacekit.widgets.initializer.AccountProfileWidgetParameters

class CollectAccountInfo(
    private val layout: AccountProfileWidgetLayout,
    private val parameters: AccountProfileWidgetParameters,
    private val binder: AccountInfoBinder,
) {

    // Looks up the configured account provider and forwards every account update to the binder.
    suspend fun collect() {
        val provider = layout.accountProviders().find(parameters.provider.key)
        // When no provider matches the key, this returns at once and the binder is never called.
        provider?.account?.collect() {
            binder.bind(it)
        }
    }

}
