package inject

/**
 * A binding the container resolves when it is asked for ([binding.LazyBinding]), under the name
 * that LocalStorageQueryCondition gives it.
 */
typealias ScopedBinding<T> = binding.LazyBinding<T>
