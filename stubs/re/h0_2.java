// Stands for kotlinx.coroutines.flow.SharingStarted under its obfuscated name in the decompiled
// code: its companion's Eagerly and Lazily strategies.
package re;

import kotlinx.coroutines.flow.SharingStarted;

public final class h0_2 {
    private h0_2() {}

    public static final class a_2 {
        public static final SharingStarted a = SharingStarted.Companion.getEagerly();
        public static final SharingStarted b = SharingStarted.Companion.getLazily();

        private a_2() {}
    }
}
