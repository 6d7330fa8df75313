package app.common;

/**
 * Owner that PlaceholderParser.IdentifierPredicate names for its isIdentifier function reference;
 * the test itself is written in the predicate.
 */
public final class IdentifierChars {
    private IdentifierChars() {
    }
}
