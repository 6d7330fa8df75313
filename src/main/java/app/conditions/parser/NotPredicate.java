/*
 * Negates one child predicate, both when evaluated directly and when converted to a Flow, where
 * the child's flow is wrapped in NegatedFlow.
 */
package app.conditions.parser;

import java.util.LinkedHashMap;

import app.schedule2.NegatedFlow;
import collect.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class NotPredicate implements Predicate {
    public final Predicate predicate;

    public NotPredicate(Predicate predicate) {
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.predicate = predicate;
    }

    @Override
    public final boolean evaluate(LinkedHashMap map) {
        // Exceptions from the child, such as a missing id, propagate unchanged rather than being
        // negated.
        if (this.predicate.evaluate(map)) {
            return false;
        }
        return true;
    }

    @Override
    public final Flow toExpression(LinkedHashMap map) {
        return new NegatedFlow(this.predicate.toExpression(map), 1);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotPredicate)) {
            return false;
        }
        if (Intrinsics.areEqual(this.predicate, ((NotPredicate) obj).predicate)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Reuses the child's hash, so Not(x) and x share a hash; equals still tells them apart by
        // class.
        return this.predicate.hashCode();
    }

    public final String toString() {
        return "Not(predicate=" + this.predicate + ")";
    }
}
