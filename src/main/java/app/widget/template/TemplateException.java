/*
 * Throwable base for template resolution errors. It stores its message in a field that getMessage
 * returns. MissingSubstituteException marks a required placeholder key that has no substitute.
 */
package app.widget.template;

public abstract class TemplateException extends Throwable {
    public final String message;

    public static final class MissingSubstituteException extends TemplateException {
        public MissingSubstituteException(String str) {
            super(str);
        }
    }

    public TemplateException(String str) {
        this.message = str;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
