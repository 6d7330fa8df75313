// Stands for okhttp3.internal.Util under its obfuscated name in the decompiled code: closing a
// response without throwing.
package Ye;

import okhttp3.Response;
import okhttp3.internal.Util;

public final class c_2 {
    private c_2() {}

    public static void c(Response response) {
        Util.closeQuietly(response);
    }
}
