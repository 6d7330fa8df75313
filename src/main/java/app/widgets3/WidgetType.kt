package app.widgets3

/** The widget categories that the widgets' analytics events name. */
class WidgetType {
    companion object {
        const val CARD_COLLECTION = "card_collection_widget"
    }
}
