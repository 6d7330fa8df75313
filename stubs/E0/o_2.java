// Stands for androidx.compose.ui.semantics.SemanticsModifierKt (its semantics modifier, not merging
// descendants) under its obfuscated name in the decompiled code.
package E0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function1;

public final class o_2 {
    private o_2() {}

    public static Modifier a(Modifier modifier, Function1 properties) {
        return SemanticsModifierKt.semantics(modifier, false, properties);
    }
}
