package app.inject

/**
 * A binding the container resolves when it is asked for ([binding.LazyBinding]), under the name
 * that ConcreteLocationManager gives it.
 */
typealias Provider<T> = binding.LazyBinding<T>
