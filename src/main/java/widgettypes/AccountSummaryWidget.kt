package widgettypes

import account.summary.AccountSummaryWidgetLayout
import android.content.Context
import app.widget.core.AbstractWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.AccountSummaryWidgetParameters

/** The account summary widget: the initials, name and e-mail of the account of its account provider. */
class AccountSummaryWidget : DecodingWidgetFactory<AccountSummaryWidgetParameters>(key, AccountSummaryWidgetParameters.serializer()) {
    override fun createWidget(context: Context): AbstractWidgetView<*> = AccountSummaryWidgetLayout(context)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.AccountSummary", 1)
    }
}
