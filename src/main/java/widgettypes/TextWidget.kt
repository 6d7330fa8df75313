/*
 * Registers a text widget type whose view is defined here. The view is a single full-width text
 * view that shows the parameters' text, localized on each bind. The same text, left unlocalized,
 * serves as the event name, and the category is fixed.
 */
package widgettypes

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.widget.core.AbstractWidgetView
import app.widgets3.DecodingWidgetFactory
import com.allevan.app.R
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.initializer.TextWidgetParameters
import texts.ContentLocalizer
import texts.localize

/**
 * The text widget: a localized text.
 */
class TextWidget : DecodingWidgetFactory<TextWidgetParameters>(key, TextWidgetParameters.serializer()) {
    /**
     * View here is the nested class below, not android.view.View.
     */
    override fun createWidget(context: Context): AbstractWidgetView<*> = View(context)

    class View(context: Context) : AbstractWidgetView<TextWidgetParameters>(context, null, 0) {
        // Added once at construction and filling the width, so each bind only swaps its text.
        private val text = TextView(context).also {
            addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        override fun bind(params: TextWidgetParameters, screenName: String, layout: Fragment, items: List<*>) {
            // Localized on every bind, so a rebind picks up the current localization.
            text.text = localize(ContentLocalizer, params.text)
        }

        // The raw text before localization, so the event name does not vary with language.
        override fun getEventName(params: TextWidgetParameters): String = params.text

        // The widget itself is the binding's root, with the text view as its only child.
        override fun getBinding(): ViewBinding = ViewBinding { this }

        override fun getVerticalMargin(): Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_margin)

        // Fixed category passed to analytics for every text widget.
        override fun getWidgetCategory(): String = "text_widget"
    }

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("InterfaceKit.Text", 1)
    }
}
