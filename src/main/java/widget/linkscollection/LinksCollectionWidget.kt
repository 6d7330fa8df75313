package widget.linkscollection

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.analytics.EventName
import app.analytics.EventParameter
import app.analytics.widget.WidgetEventAnalytics
import app.analytics.widget.WidgetEventParamsKt
import app.analytics2.WidgetTapAnalyticsKt
import app.navigation.RouteAwareView
import com.allevan.app.R
import com.allevan.interfacekit.links.resolver.LinkResolver
import com.allevan.interfacekit.widgets.initializer.LinksCollectionWidgetParameters

/**
 * The links collection widget: its links in a horizontal row, each an icon button labelled with
 * its text; a tap, tracked as a widget tap, opens the route its link resolves to.
 */
class LinksCollectionWidget(context: Context, private val linkResolver: LinkResolver) :
    RouteAwareView<LinksCollectionWidgetParameters>(context, null, 0) {

    /** The widget's view: the row of links. */
    class Binding(@JvmField val recyclerView: RecyclerView) : ViewBinding {
        override fun getRoot() = recyclerView
    }

    private val binding = Binding(RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    })

    /** Set once the spacing between the links has been added. */
    @JvmField
    var spacingApplied = false

    init {
        addView(binding.recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun bind(params: LinksCollectionWidgetParameters, screenName: String, layout: Fragment, items: List<*>) {
        val adapter = LinksCollectionAdapter(layout.viewLifecycleOwner.lifecycleScope, ItemSelectedAction(this, layout))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnLayoutChangeListener(LayoutChangeListener(this))
        adapter.submitList(params.links.map { link ->
            val analytics = link.analytics?.let {
                WidgetEventAnalytics(
                    WidgetTapAnalyticsKt.widgetTapEvent(EventName.Companion),
                    WidgetEventParamsKt.widgetParams(widgetCategory, it.itemName, screenName, null) as Map<EventParameter, String>,
                )
            }
            LinksCollectionAdapter.LinkItem(link.text, link.icon, link.shouldColor, link.onTap, analytics, link.hideLabel, link.accessibilityLabel)
        })
    }

    /** Opens the route that [link] resolves to, from [layout]. */
    fun handleLinkTap(layout: Fragment, link: String) {
        navigateTo(layout, linkResolver.resolve(link))
    }

    override fun getEventName(params: LinksCollectionWidgetParameters): String = params.links.joinToString(",") { it.onTap }

    override fun getBinding(): Binding = binding

    override fun getVerticalMargin(): Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_margin)

    override fun getWidgetCategory(): String = "links_collection_widget"
}
