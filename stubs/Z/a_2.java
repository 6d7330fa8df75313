// Stands for androidx.compose.ui.Alignment under its obfuscated name in the decompiled code: its
// companion's top-start alignment.
package Z;

import androidx.compose.ui.Alignment;

public final class a_2 {
    private a_2() {}

    public static final class a_3 {
        public static final Alignment a = Alignment.Companion.getTopStart();

        private a_3() {}
    }
}
