/*
 * CounterWidget is the factory. DecodingWidgetFactory decodes TitleCounterWidgetParameters with
 * their serializer, and createWidget builds a View that shares the factory's CounterResolver. The
 * View lays out the title and the count side by side. bind fills the title, wires the tap, and
 * restarts the counting job on the fragment's view lifecycle, cancelling the previous job first so
 * that a rebound view never has two collectors writing its count.
 */
package com.allevan.interfacekit.widgets.initializer

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.widget.WidgetEventAnalytics
import app.analytics.widget.WidgetEventParamsKt
import app.analytics2.WidgetTapAnalyticsKt
import app.di.binding.BindingParams
import app.di.locator.ServiceLocator
import app.navigation.RouteAwareView
import app.util.unwrap
import app.widget.core.AbstractWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.app.R
import com.allevan.interfacekit.counter.CounterResolver
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import metrics.MetricsListener
import texts.ContentLocalizer
import texts.localize

/**
 * The title counter widget: a localized title and the value of its counter, counted anew each time
 * the screen starts and whenever the user's kept items of the counter's kind change while it is
 * shown; a tap opens its route link and is tracked.
 */
class CounterWidget(private val counterResolver: CounterResolver) :
    DecodingWidgetFactory<TitleCounterWidgetParameters>(key, TitleCounterWidgetParameters.serializer()) {

    override fun createWidget(context: Context): AbstractWidgetView<*> = View(context, counterResolver)

    class View(context: Context, private val counterResolver: CounterResolver) :
        RouteAwareView<TitleCounterWidgetParameters>(context, null, 0) {
        private val title = TextView(context)
        private val count = TextView(context)
        // The running collection, kept so that the next bind can cancel it.
        private var counting: Job? = null

        init {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                // Zero width with weight 1 lets the title take all the width the count leaves,
                // which keeps the count at the right edge.
                addView(title, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                addView(count, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }

        override fun bind(params: TitleCounterWidgetParameters, screenName: String, layout: Fragment, items: List<*>) {
            title.text = localize(ContentLocalizer, params.title)
            // The listener captures this bind's params; a later bind replaces it.
            setOnClickListener {
                navigateTo(layout, params.onTap.routeLink)
                // MetricsListener is looked up from the global ServiceLocator on each tap rather
                // than injected.
                val metrics = unwrap(ServiceLocator.container.resolve(MetricsListener::class, Unit, BindingParams())) as MetricsListener
                @Suppress("UNCHECKED_CAST")
                val tapParams = WidgetEventParamsKt.widgetParams(getWidgetCategory(), params.onTap.analytics.itemName, screenName, null) as Map<EventParameter, String>
                metrics.track(WidgetEventAnalytics(WidgetTapAnalyticsKt.widgetTapEvent(EventName.Companion), tapParams))
            }
            counting?.cancel()
            // Scoped to the fragment's view lifecycle, so the job is cancelled when that view is
            // destroyed.
            val owner = layout.viewLifecycleOwner
            counting = owner.lifecycleScope.launch {
                // Collects only while the view is at least STARTED; each return to STARTED calls
                // observe again, which is why the count is recomputed on every start.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null value, or one that is not a JsonPrimitive, shows an empty count;
                    // JsonPrimitive(3) shows "3".
                    counterResolver.observe(params.counter.key, params.counter.params).collect { value ->
                        count.text = (value as? JsonPrimitive)?.content ?: ""
                    }
                }
            }
        }

        // Uses the raw title key, not the localized text set in bind.
        override fun getEventName(params: TitleCounterWidgetParameters): String = params.title

        // The widget view itself serves as the binding root.
        override fun getBinding(): ViewBinding = ViewBinding { this }

        override fun getVerticalMargin(): Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_margin)

        override fun getWidgetCategory(): String = "title_counter_widget"
    }

    companion object {
        /**
         * Passed to DecodingWidgetFactory in the constructor, so the factory is identified by this
         * key.
         */
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.TitleCounter", 1)
    }
}
