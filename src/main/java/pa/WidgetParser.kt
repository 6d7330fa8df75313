package pa

/** The built [resolver.WidgetResolver], under the name that ParsedWidgetsFlow gives it. */
typealias WidgetParser = resolver.WidgetResolver
