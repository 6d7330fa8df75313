/*
 * Two-case result type: Failure wraps a Throwable and compares by it, and Success is a shared
 * INSTANCE with no data.
 */
package app.notification;

public abstract class RegisterResult
{
    public RegisterResult() {}

    public static final class Failure extends RegisterResult
    {
        public final Throwable error;

        public Failure( Throwable error)
        {
            this.error = error;
        }

        @Override
        public  String toString()
        {
            return "Failure(error=" + this.error + ')';
        }

        @Override
        public int hashCode()
        {
            // Hash and equality both depend only on error, so two failures with equal errors
            // match.
            return this.error.hashCode();
        }

        @Override
        public  boolean equals( Object other)
        {
            if (this == other)
                return true;

            if (!(other instanceof Failure))
                return false;

            Failure failure = (Failure)other;
            if (!Tc.m_2.a(this.error, failure.error))
                return false;

            return true;
        }
    }

    public static final class Success extends RegisterResult
    {
        /**
         * Success keeps Object's equals, so two Success objects match only when they are the same
         * one.
         */
        public static final Success INSTANCE = new Success();
    }
}
