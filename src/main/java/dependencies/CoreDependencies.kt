package dependencies

/**
 * The program's container ([app.di.container.DefaultContainer]), under the name that
 * ConcreteContentHistory gives it.
 */
typealias CoreDependencies = app.di.container.DefaultContainer
