package accountprofile

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.di.locator.ServiceLocator
import app.widget.core.AbstractWidgetView
import com.allevan.app.R
import com.allevan.interfacekit.accountprovider.AccountProviders
import com.allevan.interfacekit.widgets.initializer.AccountProfileWidgetParameters
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import texts.ContentLocalizer
import texts.localize

/**
 * The account profile widget: a row per info to display, its label and the value the account
 * provider's account gives under its key, shown anew as the account changes while the screen's
 * view lives; rows whose key the account has no value for are hidden.
 */
class AccountProfileWidgetLayout(context: Context) : AbstractWidgetView<AccountProfileWidgetParameters>(context, null, 0) {
    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var collecting: Job? = null

    /** The rows shown, in the order of the infos to display: each row's label and value. */
    val rows = ArrayList<Pair<TextView, TextView>>()

    init {
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun accountProviders(): AccountProviders = AccountProviders(ServiceLocator.container)

    override fun bind(params: AccountProfileWidgetParameters, screenName: String, layout: Fragment, items: List<*>) {
        collecting?.cancel()
        column.removeAllViews()
        rows.clear()
        for (info in params.infoToDisplay) {
            val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            val label = TextView(context).apply { text = localize(ContentLocalizer, info.label) }
            val value = TextView(context).apply { textAlignment = TEXT_ALIGNMENT_VIEW_END }
            row.addView(label, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            row.addView(value, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            column.addView(row)
            rows += label to value
        }
        val binder = AccountInfoBinder(this, params)
        collecting = layout.viewLifecycleOwner.lifecycleScope.launch { CollectAccountInfo(this@AccountProfileWidgetLayout, params, binder).collect() }
    }

    override fun getEventName(params: AccountProfileWidgetParameters): String = params.provider.key.name

    override fun getBinding(): ViewBinding = ViewBinding { this }

    override fun getVerticalMargin(): Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_margin)

    override fun getWidgetCategory(): String = "account_profile_widget"
}
