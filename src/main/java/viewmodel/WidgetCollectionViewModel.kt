package viewmodel

import androidx.lifecycle.ViewModel
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import resolver.WidgetResolver

/**
 * The widget collection screen's state: the widgets resolved once from its layout data, kept
 * while the screen's view is created again.
 */
class WidgetCollectionViewModel(val widgetRegistry: WidgetResolver) : ViewModel() {
    var widgetItems: List<WidgetCollectionView.WidgetItem>? = null
}
