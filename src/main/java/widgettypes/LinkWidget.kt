/*
 * Registers the links collection widget type. Its parameters decode with the links collection
 * serializer, and each created view is a LinksCollectionWidget that shares the one link resolver
 * given to this factory.
 */
package widgettypes

import android.content.Context
import app.widget.core.AbstractWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.interfacekit.links.resolver.LinkResolver
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.LinksCollectionWidgetParameters
import widget.linkscollection.LinksCollectionWidget

/**
 * The links collection widget: a row of icon links, each opening the route its link resolves to.
 */
class LinkWidget(private val linkResolver: LinkResolver) :
    DecodingWidgetFactory<LinksCollectionWidgetParameters>(key, LinksCollectionWidgetParameters.serializer()) {
    /**
     * Every created widget gets the same resolver, which turns a tapped link string into the route
     * to open.
     */
    override fun createWidget(context: Context): AbstractWidgetView<*> = LinksCollectionWidget(context, linkResolver)

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.LinksCollection", 1)
    }
}
