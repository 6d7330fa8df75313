package app.date;

import kotlin.Pair;

/**
 * The instance of a resolve result, as {@link app.util.DateParser#unwrap} gives it, under the name
 * the binding definitions call it by.
 */
public final class DateParser {
    private DateParser() {}

    public static Object h(Object result) {
        return app.util.DateParser.unwrap((Pair<?, ?>) result);
    }
}
