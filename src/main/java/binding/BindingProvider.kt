package binding

/**
 * A binding the container resolves when it is asked for ([binding.LazyBinding]), under the name
 * that OnboardingPageCompletionCondition gives it.
 */
typealias BindingProvider<T> = binding.LazyBinding<T>
