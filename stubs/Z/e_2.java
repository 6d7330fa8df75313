// Stands for androidx.compose.ui.ComposedModifierKt (its materializeModifier) under its obfuscated
// name in the decompiled code.
package Z;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class e_2 {
    private e_2() {}

    public static Modifier b(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
