/*
 * Checked exception raised by filterItems when the chosen interests give no tags.
 */
package app.list.favorites;

public final class InterestsNotFoundException extends Exception {
    public InterestsNotFoundException(String message) {
        super(message);
    }
}
