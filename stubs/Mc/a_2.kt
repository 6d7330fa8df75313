// Stands for androidx.compose.runtime.Updater (its set) under its obfuscated name in the decompiled
// code: sets a node property when the value is new, with the composer first and the value last.
package Mc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object a_2 {
    @JvmStatic
    fun <T, V> m(composer: Composer, block: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, block)
}
