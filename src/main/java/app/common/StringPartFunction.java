/*
 * Serves as a one-argument function with two behaviours chosen by kind. Kind 0 reduces a string
 * using its '.'-separated parts, as PermissionsSupplier does when joining permission names. Any
 * other kind tests a character and is true for everything except '"'.
 */
package app.common;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StringPartFunction implements Function1 {
    public final int kind;

    public StringPartFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean result = false;
        switch (this.kind) {
            case 0:
                {
                    String s = (String) obj;
                    Intrinsics.checkNotNullParameter(s, "it");
                    // Keeps only the part after the last '.'
                    return (CharSequence) Gc.z_2.b0(le.t_2.r0(s, new char[]{'.'}));
                }
            default:
                return ((Character) obj).charValue() != '\"' ? true : result;
        }
    }
}
