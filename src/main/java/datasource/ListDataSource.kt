package datasource

/** The built [resolver.WidgetResolver], under the name that LocationListViewModel gives it. */
typealias ListDataSource = resolver.WidgetResolver
