package provider

/**
 * A binding the container resolves when it is asked for ([binding.LazyBinding]), under the name
 * that SinceLastPageCompletionCondition gives it.
 */
typealias BindingProvider<T> = binding.LazyBinding<T>
