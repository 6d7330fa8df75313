/*
 * Two-argument callable, with 2 passed to its superclass, whose n method either calls composer.t()
 * and returns Fc.D_2.a or throws.
 */
package app.data;

public final class CollectLambda extends Tc.o_2 implements Sc.p_2 {
    public final l0_2<Object> $block;
    public final Object $key;

    public CollectLambda(l0_2<Object> block, Object key) {
        super(2);
        this.$block = block;
        this.$key = key;
    }

    @Override
    public final Object n(Object composerArgument, Object changedFlags) {
        l_2 composer = (l_2) composerArgument;
        // Reaching t() needs a flags value whose low two bits equal 2, such as 6 (6 & 3 = 2), and
        // q() returning true.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.q()) {
            this.$block.getClass();
            throw null;
        }
        composer.t();
        return Fc.D_2.a;
    }
}
