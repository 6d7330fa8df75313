package app.banner;

import app.conditions.parser.LogicOperator;
import app.conditions.parser.LogicPredicate;
import app.conditions.parser.Predicate;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Folds the (operator, operand) pairs of a condition chain from the left into one predicate:
 * [(AND,a),(OR,b),(AND,c)] becomes Logic(Logic(a,OR,b),AND,c). The first pair's operator is never
 * read. kind is the lambda's number in its merged class; the condition grammar passes 1.
 */
public final class BannerFunction implements Function1 {
    public BannerFunction(int kind) {
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "expressions");
        Predicate predicate = (Predicate) ((Pair) CollectionsKt.first(list)).getSecond();
        for (Object item : CollectionsKt.drop(list, 1)) {
            Pair pair = (Pair) item;
            predicate = new LogicPredicate(predicate, (LogicOperator) pair.getFirst(), (Predicate) pair.getSecond());
        }
        return predicate;
    }
}
