package re

/** kotlinx-coroutines' Flow, under the obfuscated name that ListViewModel gives it. */
typealias T_2<T> = kotlinx.coroutines.flow.Flow<T>
