package provider

/**
 * A binding the container resolves when it is asked for ([binding.LazyBinding]), under the name
 * that ShowclixLoggedInCondition and ShowclixTicketsCondition give it.
 */
typealias Provider<T> = binding.LazyBinding<T>
