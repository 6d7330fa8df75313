/*
 * Lays out an avatar badge, with the initials centred over the image, beside a column of name and
 * e-mail, all in one horizontal row. Each bind cancels any earlier collection and starts a new one
 * in the fragment's view lifecycle scope: AccountInfoCollection gets this widget, its parameters
 * and an AccountInfoBinder over the "accountSummary" colour system. The collection stops when the
 * fragment's view is destroyed. The event name comes from the provider's id.
 */
package account.summary

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.di.locator.ServiceLocator
import app.widget.core.AbstractWidgetView
import com.allevan.app.R
import com.allevan.interfacekit.accountprovider.AccountProviders
import com.allevan.interfacekit.color.ColorSystems
import com.allevan.interfacekit.widgets.initializer.AccountSummaryWidgetParameters
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The account summary widget: the account's initials (or the generic account icon while there is no
 * account) beside its name and e-mail, shown anew as the account changes while the screen's view
 * lives. Its colours are the content's under "accountSummary".
 */
class AccountSummaryWidgetLayout(context: Context) : AbstractWidgetView<AccountSummaryWidgetParameters>(context, null, 0) {
    /** The widget's views. */
    class Binding(private val root: View, val avatar: ImageView, val initials: TextView, val name: TextView, val email: TextView) : ViewBinding {
        override fun getRoot(): View = root
    }

    val binding: Binding
    /**
     * Built from the service locator's container when the widget is constructed, not at bind time.
     */
    val accountProviders = AccountProviders(ServiceLocator.container)
    private var collecting: Job? = null

    init {
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
        val badge = FrameLayout(context)
        // A 48 dp side in pixels, truncated: at density 2.75 that is 132 px.
        val size = (48 * resources.displayMetrics.density).toInt()
        val avatar = ImageView(context).also { badge.addView(it, FrameLayout.LayoutParams(size, size)) }
        // The initials get the same box as the avatar in the FrameLayout, so they lie over it,
        // centred.
        val initials = TextView(context).apply { gravity = Gravity.CENTER }.also { badge.addView(it, FrameLayout.LayoutParams(size, size)) }
        row.addView(badge)
        val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val name = TextView(context).also { texts.addView(it) }
        val email = TextView(context).also { texts.addView(it) }
        // Zero width with weight 1 makes the text column fill the row's width left after the
        // badge.
        row.addView(texts, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The binding's root is this widget itself.
        binding = Binding(this, avatar, initials, name, email)
    }

    override fun bind(params: AccountSummaryWidgetParameters, screenName: String, layout: Fragment, items: List<*>) {
        // Null on the first bind. Cancelling stops a rebind from leaving two coroutines writing
        // into the same views.
        collecting?.cancel()
        val binder = AccountInfoBinder(this, ColorSystems.ColorSystem("accountSummary"))
        // viewLifecycleOwner throws if the fragment has no view yet.
        collecting = layout.viewLifecycleOwner.lifecycleScope.launch { AccountInfoCollection(this@AccountSummaryWidgetLayout, params, binder).collectAccountInfo() }
    }

    override fun getEventName(params: AccountSummaryWidgetParameters): String = params.provider.id.name

    override fun getBinding(): ViewBinding = binding

    override fun getVerticalMargin(): Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_margin)

    override fun getWidgetCategory(): String = "account_summary_widget"
}
