/*
 * Binary AND/OR node over two child predicates. evaluate combines the children's booleans
 * directly, while toExpression converts each child to a Flow and passes both to
 * ConditionFlowResult together with this node. Equality, hash and toString cover left, operator
 * and right, so structurally equal trees compare equal.
 */
package app.conditions.parser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.schedule.data.ConditionFlowResult;
import collect.Intrinsics;
import kotlin.collections.ArraysKt;
import collections.CollectionUtils;
import collections.CollectionsKt2;
import java.lang.IllegalStateException;
import kotlinx.coroutines.flow.Flow;

public final class LogicPredicate implements Predicate {
    public final LogicOperator operator;
    public final Predicate rightPredicate;
    public final Predicate leftPredicate;

    public LogicPredicate(Predicate left, LogicOperator op, Predicate right) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(op, "op");
        Intrinsics.checkNotNullParameter(right, "right");
        this.leftPredicate = left;
        this.operator = op;
        this.rightPredicate = right;
    }

    @Override
    public final boolean evaluate(LinkedHashMap map) {
        // Dispatch relies on the LogicOperator declaration order: ordinal 0 is combined with &&,
        // ordinal 1 with ||, and any other ordinal throws.
        int iOrdinal = this.operator.ordinal();
        Predicate conditionPredicate = this.rightPredicate;
        Predicate conditionPredicate2 = this.leftPredicate;
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                throw new IllegalStateException();
            }
            // || and && short-circuit, so the right child is skipped once the left decides: with
            // OR and a true left, or AND and a false left, a right child whose id is missing from
            // the map throws nothing.
            if (conditionPredicate2.evaluate(map) || conditionPredicate.evaluate(map)) {
                return true;
            }
            return false;
        }
        if (conditionPredicate2.evaluate(map) && conditionPredicate.evaluate(map)) {
            return true;
        }
        return false;
    }

    @Override
    public final Flow toExpression(LinkedHashMap map) {
        // Child flows are built left first, then right, so the array passed on keeps that order; a
        // missing id in either child throws before ConditionFlowResult is created.
        Iterable iterableV = (Iterable) ArraysKt.asList(new Predicate[]{this.leftPredicate, this.rightPredicate});
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterableV, 10));
        Iterator it = iterableV.iterator();
        while (it.hasNext()) {
            arrayList.add(((Predicate) it.next()).toExpression(map));
        }
        return new ConditionFlowResult(2, (Flow[]) ((Collection) CollectionsKt2.toList(arrayList)).toArray(new Flow[0]), this);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogicPredicate)) {
            return false;
        }
        LogicPredicate logicPredicate = (LogicPredicate) obj;
        if (!Intrinsics.areEqual(this.leftPredicate, logicPredicate.leftPredicate) || this.operator != logicPredicate.operator || !Intrinsics.areEqual(this.rightPredicate, logicPredicate.rightPredicate)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes (left.hashCode()*31 + operator.hashCode())*31 + right.hashCode(), so swapping
        // the children normally changes the hash.
        return this.rightPredicate.hashCode() + ((this.operator.hashCode() + (this.leftPredicate.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Logic(left=" + this.leftPredicate + ", op=" + this.operator + ", right=" + this.rightPredicate + ")";
    }
}
