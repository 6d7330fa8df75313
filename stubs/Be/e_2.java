// Stands for kotlinx.serialization.descriptors.PrimitiveKind under its obfuscated name in the
// decompiled code: its STRING kind as i.a.
package Be;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class e_2 {
    private e_2() {}

    public static final Kind i = new Kind(PrimitiveKind.STRING.INSTANCE);

    public static final class Kind {
        public final PrimitiveKind a;

        Kind(PrimitiveKind kind) {
            this.a = kind;
        }
    }
}
