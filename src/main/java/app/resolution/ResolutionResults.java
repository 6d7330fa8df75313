package app.resolution;

import kotlin.Pair;

/**
 * The instance of a resolve result, as {@link app.util.DateParser#unwrap} gives it, under the name
 * the onboarding's binding factories call it by.
 */
public final class ResolutionResults {
    private ResolutionResults() {}

    public static Object unwrap(Object result) {
        return app.util.DateParser.unwrap((Pair<?, ?>) result);
    }
}
