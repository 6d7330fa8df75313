// Stands for kotlin.ExceptionsKt (its addSuppressed) under the name the decompiled code gives it.
package errors;

import kotlin.ExceptionsKt;

public final class Throwables {
    private Throwables() {}

    public static void addSuppressed(Throwable exception, Throwable suppressed) {
        ExceptionsKt.addSuppressed(exception, suppressed);
    }
}
