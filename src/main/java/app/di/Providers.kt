package app.di

/**
 * A binding the container resolves when it is asked for ([binding.LazyBinding]), under the name
 * that CMSRemoteStateDispatcher gives it.
 */
typealias Providers<T> = binding.LazyBinding<T>
