package resolution;

/**
 * The instance of a resolve result ({@link Resolutions#unwrap}), under the name the counters'
 * binding factory calls it by.
 */
public final class Resolution {
    private Resolution() {}

    public static Object require(Object result) {
        return Resolutions.unwrap(result);
    }
}
