package app.parser;

/**
 * Error of a parser that met an item it does not accept, or of a choice whose alternatives all
 * failed.
 */
public final class UnexpectedToken extends ParseResult {
    public static final UnexpectedToken INSTANCE = new UnexpectedToken();

    private UnexpectedToken() {
    }

    @Override
    public final String toString() {
        return "UnexpectedToken";
    }
}
