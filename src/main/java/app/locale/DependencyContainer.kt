package app.locale

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * DIFeatureResolver gives it.
 */
typealias DependencyContainer = app.di.container.DefaultContainer
