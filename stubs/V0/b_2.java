// Stands for AndroidX concurrent-futures' CallbackToFutureAdapter under its obfuscated name in the
// decompiled code: its future (package-private in the served library), over the future it
// delegates to.
package V0;

import java.util.concurrent.Future;

public final class b_2 {
    private b_2() {}

    public static final class d_2 {
        public final Future<Boolean> s;

        public d_2(Future<Boolean> delegate) {
            this.s = delegate;
        }
    }
}
