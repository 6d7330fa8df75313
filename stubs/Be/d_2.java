// Stands for kotlinx.serialization.descriptors.PolymorphicKind under its obfuscated name in the
// decompiled code: its OPEN kind.
package Be;

import kotlinx.serialization.descriptors.PolymorphicKind;

public final class d_2 {
    private d_2() {}

    public static final class a_2 {
        public static final PolymorphicKind.OPEN a = PolymorphicKind.OPEN.INSTANCE;

        private a_2() {}
    }
}
