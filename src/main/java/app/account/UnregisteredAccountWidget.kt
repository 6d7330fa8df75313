/*
 * Shows a description above a button, both localized through ContentLocalizer at each bind. A tap
 * on the button is handled by an AccountWidgetClickListener built from the bound parameters,
 * screen name and fragment. The event name is the analytics item name of the button's tap.
 */
package app.account

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.navigation.RouteAwareView
import app.widgets.AccountWidgetClickListener
import com.allevan.app.R
import com.allevan.interfacekit.widgets.initializer.UnregisteredAccountWidgetParameters
import texts.ContentLocalizer
import texts.localize

/**
 * The unregistered account widget: its description and a button whose tap, tracked as a widget
 * tap, opens its route link (to sign in or register).
 */
class UnregisteredAccountWidget(context: Context) : RouteAwareView<UnregisteredAccountWidgetParameters>(context, null, 0) {
    /**
     * Property initializers run in order before the init block, so the description is added above
     * the button, and the column is filled by the time it is attached.
     */
    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val description = TextView(context).also { column.addView(it) }
    private val button = Button(context).also { column.addView(it) }

    init {
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun bind(params: UnregisteredAccountWidgetParameters, screenName: String, layout: Fragment, items: List<*>) {
        description.text = localize(ContentLocalizer, params.description)
        button.text = localize(ContentLocalizer, params.button.title)
        // setOnClickListener replaces the previous listener, so a rebind leaves only the latest
        // parameters' listener.
        button.setOnClickListener { AccountWidgetClickListener(this, params, screenName, layout, 1).invoke(it) }
    }

    override fun getEventName(params: UnregisteredAccountWidgetParameters): String = params.button.onTap.analytics.itemName

    override fun getBinding(): ViewBinding = ViewBinding { this }

    override fun getVerticalMargin(): Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_margin)

    override fun getWidgetCategory(): String = "unregistered_account_widget"
}
