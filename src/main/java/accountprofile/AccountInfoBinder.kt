package accountprofile

import android.view.View
import com.allevan.interfacekit.accountprovider.AccountProvider
import com.allevan.interfacekit.widgets.initializer.AccountProfileWidgetParameters

/** Shows each info to display with the value the account has under its key; hides the others. */
class AccountInfoBinder(
    private val layout: AccountProfileWidgetLayout,
    private val parameters: AccountProfileWidgetParameters,
) {
    fun bind(accountInfo: AccountProvider.AccountInfo) {
        parameters.infoToDisplay.forEachIndexed { index, info ->
            val (label, value) = layout.rows[index]
            val text = accountInfo.info[info.key]?.toString()
            value.text = text
            (label.parent as View).visibility = if (text == null) View.GONE else View.VISIBLE
        }
    }
}
