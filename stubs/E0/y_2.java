// Stands for androidx.compose.ui.semantics.SemanticsPropertiesKt (its contentDescription setter
// and invisibleToUser) under its obfuscated name in the decompiled code.
package E0;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class y_2 {
    private y_2() {}

    public static void d(SemanticsPropertyReceiver receiver, String contentDescription) {
        SemanticsPropertiesKt.setContentDescription(receiver, contentDescription);
    }

    public static void c(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.invisibleToUser(receiver);
    }
}
