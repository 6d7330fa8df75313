/*
 * Same adapter shape for a single row: it forwards the captured interest state and click callback,
 * with the composer, to InterestsContent.InterestRow.
 */
package app.interests;

import N.L0_2;
import N.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import interest.InterestState;

public final class InterestsSectionWrapper implements Function2 {
    public final InterestState $section;
    public final Function2 $onClick;

    /**
     * The trailing int parameter is dropped.
     */
    public InterestsSectionWrapper(InterestState interestState, Function2 function2, int i) {
        this.$section = interestState;
        this.$onClick = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).getClass();
        int u = L0_2.u(1);
        InterestsContent.InterestRow(this.$section, this.$onClick, composer, u);
        return Unit.INSTANCE;
    }
}
