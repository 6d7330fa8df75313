package app.zip2;

import strings.StringConcat;

/**
 * Failure raised while unzipping.
 *
 * Either a generic [UnknownException] wrapping the underlying cause, or a
 * [WrongPasswordException] for a wrong password.
 */
public abstract class UnZipException extends Throwable {
    /**
     * Extends Throwable directly, so the subclasses are neither Exception nor Error.
     */
    public UnZipException(Throwable th) {
        super(th);
    }

    /**
     * Unknown UnZip error
     */
    public static final class UnknownException extends UnZipException {
        public UnknownException(Throwable th) {
            super(th);
        }

        @Override
        public final String getMessage() {
            // The inherited message comes from Throwable(Throwable), which is the cause's
            // toString, or null without a cause.
            return StringConcat.concat("[UnZipException] UnknownException: ", super.getMessage());
        }
    }

    /**
     * Wrong Password
     */
    public static final class WrongPasswordException extends UnZipException {
        public WrongPasswordException(Throwable th) {
            super(th);
        }

        @Override
        public final String getMessage() {
            // The message is fixed and does not include the cause.
            return "[UnZipException] Wrong password";
        }
    }
}
