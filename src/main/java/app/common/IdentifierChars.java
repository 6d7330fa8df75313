package app.common;

/**
 * Owner that PlaceholderParser.IdentifierPredicate and the query grammar's KeyAlphaCharCheck(Ref)
 * name for their function references; the test itself is written in each predicate.
 */
public final class IdentifierChars {
    private IdentifierChars() {
    }
}
