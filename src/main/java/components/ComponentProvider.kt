package components

/**
 * A binding the container resolves when it is asked for ([binding.LazyBinding]), under the name
 * that IsAnInterestCondition and NoInterestCondition give it.
 */
typealias ComponentProvider<T> = binding.LazyBinding<T>
