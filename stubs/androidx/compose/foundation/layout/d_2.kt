// Stands for androidx.compose.foundation.layout.SizeKt under its obfuscated name in the decompiled
// code: its whole-width and whole-size fill elements and size(dp). The fill elements keep the
// library's own element type, which Kotlin keeps internal; Java callers read them as it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object d_2 {
    @JvmField
    val a: FillElement = Modifier.fillMaxWidth() as FillElement

    @JvmField
    val c: FillElement = Modifier.fillMaxSize() as FillElement

    @JvmStatic
    fun d(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))
}
