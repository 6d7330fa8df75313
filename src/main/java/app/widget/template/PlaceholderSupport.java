/*
 * Abstract type whose only member is an empty Companion object.
 */
package app.widget.template;

public abstract class PlaceholderSupport {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
