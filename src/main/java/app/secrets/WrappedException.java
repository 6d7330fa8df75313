/*
 * Throwable that carries a message and a cause, both passed straight to the superclass.
 */
package app.secrets;

public final class WrappedException extends Throwable {
    public WrappedException(String str, Throwable th) {
        super(str, th);
    }
}
