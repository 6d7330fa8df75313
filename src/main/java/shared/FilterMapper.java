package shared;

import app.json.JsonQuery;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Folds the (operator, operand) pairs that the query grammar reads for a filter into one query,
 * from the left and without precedence: [(AND,a),(OR,b),(AND,c)] becomes
 * Filter(Filter(a,OR,b),AND,c). The first pair's operator is never read; a single operand is the
 * query itself. kind numbers the function among the grammar's functions.
 */
public final class FilterMapper implements Function1 {
    public final int kind;

    public FilterMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "filters");
        JsonQuery query = (JsonQuery) ((Pair) CollectionsKt.first(list)).getSecond();
        for (Object item : CollectionsKt.drop((Iterable) list, 1)) {
            Pair pair = (Pair) item;
            query = new JsonQuery.Filter(query, (JsonQuery.Comparison) pair.getFirst(), (JsonQuery) pair.getSecond());
        }
        return query;
    }
}
