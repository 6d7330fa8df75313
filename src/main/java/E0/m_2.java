package E0;

import kotlin.Pair;

/**
 * The instance of a resolve result under the name the service binder calls it by: {@link
 * app.util.DateParser#unwrap}.
 */
public final class m_2 {
    private m_2() {}

    public static Object h(Object result) {
        return app.util.DateParser.unwrap((Pair) result);
    }
}
