/*
 * A vertical row of two text views fills the widget's width, and the title's view is added before
 * the subtitle's so the title sits on top. Each call to bind refills both texts and replaces the
 * tap listener from the given parameters. The overrides below supply the base class with the event
 * name, binding, margin and category.
 */
package app.widgets

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.navigation.RouteAwareView
import com.allevan.app.R
import com.allevan.interfacekit.widgets.initializer.SettingWidgetParameters
import texts.ContentLocalizer
import texts.localize

/**
 * The setting widget: a row with its title and optional subtitle, each in its colour when it has
 * one; a tap, tracked as a widget tap, opens its route link.
 */
class SettingWidget(context: Context) : RouteAwareView<SettingWidgetParameters>(context, null, 0) {
    private val row = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val title = TextView(context).also { row.addView(it) }
    private val subtitle = TextView(context).also { row.addView(it) }

    init {
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun bind(params: SettingWidgetParameters, screenName: String, layout: Fragment, items: List<*>) {
        show(title, params.title)
        // A missing subtitle hides its view. Because show sets VISIBLE again, a later bind that
        // has a subtitle brings the view back.
        params.subtitle?.let { show(subtitle, it) } ?: run { subtitle.visibility = GONE }
        // Every bind installs a new listener, so a tap always acts on the latest parameters.
        row.setOnClickListener { AccountWidgetClickListener(this, params, screenName, layout, 0).invoke(it) }
    }

    private fun show(view: TextView, label: SettingWidgetParameters.Label) {
        view.visibility = VISIBLE
        view.text = localize(ContentLocalizer, label.label)
        // Without a colour, the view keeps its current text colour, including one set by an
        // earlier bind.
        label.color?.let { view.setTextColor(it.toArgb()) }
    }

    override fun getEventName(params: SettingWidgetParameters): String = params.onTap.analytics.itemName

    /**
     * The widget itself is the binding's root view.
     */
    override fun getBinding(): ViewBinding = ViewBinding { this }

    override fun getVerticalMargin(): Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_margin)

    override fun getWidgetCategory(): String = "setting_widget"
}
