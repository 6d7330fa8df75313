/*
 * Leaf predicate naming one condition id, resolved against a caller-supplied map each time it is
 * used. evaluate and toExpression look up the same key but expect different values: a Function0
 * returning Boolean for evaluate, and a Flow for toExpression. Equality and hash depend only on
 * the id.
 */
package app.conditions.parser;

import java.util.LinkedHashMap;

import collect.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import text.StringBuilderUtils;

public final class IdPredicate implements Predicate {
    public final String conditionId;

    public IdPredicate(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.conditionId = id;
    }

    @Override
    public final boolean evaluate(LinkedHashMap map) {
        String str = this.conditionId;
        // The stored function is invoked on every evaluate call, so no result is cached here.
        Function0 factory = (Function0) map.get(str);
        if (factory != null) {
            return ((Boolean) factory.invoke()).booleanValue();
        }
        // A missing id is an error rather than false, so every id in the parsed string must be
        // present in the map.
        throw new IllegalStateException(("Couldn't find id " + str + " in conditions map").toString());
    }

    @Override
    public final Flow toExpression(LinkedHashMap map) {
        String str = this.conditionId;
        Flow flow = (Flow) map.get(str);
        if (flow != null) {
            return flow;
        }
        throw new IllegalStateException(("Couldn't find id " + str + " in conditions map").toString());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdPredicate)) {
            return false;
        }
        if (Intrinsics.areEqual(this.conditionId, ((IdPredicate) obj).conditionId)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.conditionId.hashCode();
    }

    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("Id(id="), this.conditionId, ")");
    }
}
