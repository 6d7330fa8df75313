package results;

import kotlin.Pair;

/**
 * The instance of a resolve result, as {@link app.util.DateParser#unwrap} gives it, under the name
 * the performers' binding factory calls it by.
 */
public final class Results {
    private Results() {}

    public static Object unwrap(Object result) {
        return app.util.DateParser.unwrap((Pair<?, ?>) result);
    }
}
