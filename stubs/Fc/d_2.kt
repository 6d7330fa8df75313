package Fc

/** Kotlin's Deprecated, under the obfuscated name that FullScreenMediaFragment gives it. */
typealias d_2 = kotlin.Deprecated
