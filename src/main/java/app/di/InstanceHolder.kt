package app.di

/**
 * A binding the container resolves when it is asked for ([binding.LazyBinding]), under the name
 * that LocationPermissionController gives it.
 */
typealias InstanceHolder<T> = binding.LazyBinding<T>
