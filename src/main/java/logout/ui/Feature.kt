package logout.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.common.ProjectUrlResolver
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.navigation.RouteAwareView
import app.util.unwrap
import com.allevan.app.R
import com.allevan.interfacekit.widgets.initializer.DebugInfoWidgetParameters
import feedback.Feedback
import localstorage.LocalStorage
import texts.ContentLocalizer
import texts.localize

/**
 * The debug info widget: a row per info, its label (else its key) and its value: for the type
 * "localStorage", the value kept in the project's local storage under the info's key, named as the
 * placeholders of the content's addresses name them (rows without a value are hidden). When it has a Morse route, short and long taps on it that spell the route's
 * sequence open its route link.
 */
class Feature(context: Context) : RouteAwareView<DebugInfoWidgetParameters>(context, null, 0) {
    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun bind(params: DebugInfoWidgetParameters, screenName: String, layout: Fragment, items: List<*>) {
        column.removeAllViews()
        val storage = unwrap(ServiceLocator.container.resolve(LocalStorage::class, Unit, BindingParams())) as ProjectUrlResolver
        for (info in params.infos) {
            val value = if (info.type == "localStorage") storage.getContainer().get(storage.projectConfig.keyFor(info.key)) else null
            if (value != null) {
                column.addView(TextView(context).apply { text = "${localize(ContentLocalizer, info.label ?: info.key)}: $value" })
            }
        }
        val morseRoute = params.morseRoute
        if (morseRoute == null) {
            setOnClickListener(null)
            setOnLongClickListener(null)
        } else {
            val feedback = Feedback(this, morseRoute.sequence) { LogoutRouteOpener(this, morseRoute, layout).invoke() }
            setOnClickListener(ShortClickListener(feedback))
            setOnLongClickListener(LongClickListener(feedback))
        }
    }

    override fun getEventName(params: DebugInfoWidgetParameters): String = "debug_info"

    override fun getBinding(): ViewBinding = ViewBinding { this }

    override fun getVerticalMargin(): Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_margin)

    override fun getWidgetCategory(): String = "debug_info_widget"
}
