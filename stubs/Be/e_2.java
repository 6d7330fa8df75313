// Stands for kotlinx.serialization.descriptors.PrimitiveKind under its obfuscated name in the
// decompiled code: its STRING kind.
package Be;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class e_2 {
    private e_2() {}

    public static final class i {
        public static final PrimitiveKind.STRING a = PrimitiveKind.STRING.INSTANCE;

        private i() {}
    }
}
