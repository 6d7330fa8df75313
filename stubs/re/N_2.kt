package re

/** kotlinx-coroutines' Flow, under the obfuscated name that DifferenceFlow gives it. */
typealias N_2<T> = kotlinx.coroutines.flow.Flow<T>
