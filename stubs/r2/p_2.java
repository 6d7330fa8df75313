// Stands for androidx.work.Logger under its obfuscated name and members in the decompiled code: the
// current logger and its debug message.
package r2;

import androidx.work.Logger;

public final class p_2 {
    private final Logger logger;

    private p_2(Logger logger) {
        this.logger = logger;
    }

    public static p_2 d() {
        return new p_2(Logger.get());
    }

    public void a(String tag, String message) {
        logger.debug(tag, message);
    }
}
