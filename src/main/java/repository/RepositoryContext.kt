package repository

/** The built [resolver.WidgetResolver], under the name that ListViewModel gives it. */
typealias RepositoryContext = resolver.WidgetResolver
