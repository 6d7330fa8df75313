/*
 * Hosts a LeapButton that fills the widget's width and fills it from ButtonWidgetParameters on
 * each bind. bind sets the localized title, clears the old icon, and when the params name an icon,
 * loads it from the image service on the IO dispatcher. Each drawable the service emits is set on
 * the button for as long as the layout's view lifecycle lasts. A tap hands the params, screen name
 * and layout to RouteClickHandler.
 */
package app.buttonwidget

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.imageservice.ImageService
import app.ui.binding.LeapBinding
import app.util.unwrap
import app.widget.core.AbstractWidgetView
import com.allevan.app.R
import com.allevan.interfacekit.navigation.route.RouteNavigator
import com.allevan.interfacekit.ui.views.LeapButton
import com.allevan.interfacekit.widgets.initializer.ButtonWidgetParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import texts.ContentLocalizer
import texts.localize

/**
 * The button widget: a button with its title and icon; a tap, tracked as a widget tap, opens its
 * route.
 */
class WidgetHost(context: Context) : AbstractWidgetView<ButtonWidgetParameters>(context, null, 0) {
    /**
     * The button is created and added at construction, so binding.button exists before any bind.
     */
    private val binding = LeapBinding(this, LeapButton(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    })

    override fun bind(params: ButtonWidgetParameters, screenName: String, layout: Fragment, items: List<*>) {
        val button = binding.button
        button.text = localize(ContentLocalizer, params.title)
        // Clearing first keeps a rebound view from showing the previous widget's icon while the
        // new one loads, or when the new params have none.
        button.icon = null
        params.icon?.let { icon ->
            val images = unwrap(ServiceLocator.container.resolve(ImageService::class, Unit, BindingParams())) as ImageService
            // Collection is tied to the layout's view lifecycle, so it stops when that view is
            // destroyed; the layout must have a view when bind runs.
            @Suppress("UNCHECKED_CAST")
            (images.getImageDrawable(icon, true, true, null) as kotlinx.coroutines.flow.Flow<Any?>)
                .flowOn(Dispatchers.IO)
                .onEach { LeapButtonIconSetter(button, null).invoke(it, null) }
                .launchIn(layout.viewLifecycleOwner.lifecycleScope)
        }
        // Each bind replaces the listener, so a tap always uses the latest params and screen name.
        button.setOnClickListener { RouteClickHandler(this, params, screenName, layout).invoke(it) }
    }

    /** The parameters of this widget's tap event on the screen [pageId]. */
    fun eventAttributes(params: ButtonWidgetParameters, pageId: String) = createTrackingMap(params, pageId)

    /**
     * The navigator is resolved from the service locator on each call, not held.
     */
    fun getRouteController(): RouteNavigator =
        unwrap(ServiceLocator.container.resolve(RouteNavigator::class, Unit, BindingParams())) as RouteNavigator

    /**
     * The raw title, not its localized text, names the widget's events.
     */
    override fun getEventName(params: ButtonWidgetParameters): String = params.title

    override fun getBinding(): LeapBinding = binding

    override fun getVerticalMargin(): Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_margin)

    override fun getWidgetCategory(): String = "button_widget"
}
