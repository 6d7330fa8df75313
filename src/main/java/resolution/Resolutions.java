package resolution;

import kotlin.Pair;

/**
 * The instance of a resolve result, as {@link app.util.DateParser#unwrap} gives it.
 */
public final class Resolutions {
    private Resolutions() {}

    public static Object unwrap(Object result) {
        return app.util.DateParser.unwrap((Pair<?, ?>) result);
    }
}
