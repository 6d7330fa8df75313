// Stands for androidx.core.content.ContextCompat (its checkSelfPermission) under its obfuscated name
// in the decompiled code.
package h1;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {}

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
