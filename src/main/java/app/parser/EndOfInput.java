package app.parser;

/**
 * Error of a parser that needed one more item where the input ends.
 */
public final class EndOfInput extends ParseResult {
    public static final EndOfInput INSTANCE = new EndOfInput();

    private EndOfInput() {
    }

    @Override
    public final String toString() {
        return "EndOfInput";
    }
}
