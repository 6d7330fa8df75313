/*
 * Registers the account profile widget type under its key. It decodes the widget's parameters with
 * the generated serializer and gives each instance a new AccountProfileWidgetLayout.
 */
package widgettypes

import accountprofile.AccountProfileWidgetLayout
import android.content.Context
import app.widget.core.AbstractWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.AccountProfileWidgetParameters

/** The account profile widget: the labelled infos of the account of its account provider. */
class AccountProfileWidget : DecodingWidgetFactory<AccountProfileWidgetParameters>(key, AccountProfileWidgetParameters.serializer()) {
    override fun createWidget(context: Context): AbstractWidgetView<*> = AccountProfileWidgetLayout(context)

    companion object {
        // Name and version together identify this type in collection data; the adapter picks this
        // factory and a view type by it.
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.AccountProfile", 1)
    }
}
