// Stands for kotlinx.serialization.descriptors.StructureKind under its obfuscated name in the
// decompiled code: its LIST kind.
package Be;

import kotlinx.serialization.descriptors.StructureKind;

public final class n_2 {
    private n_2() {}

    public static final class b_2 {
        public static final StructureKind.LIST a = StructureKind.LIST.INSTANCE;

        private b_2() {}
    }
}
