package themeui;

import N.H0_2;
import N.L0_2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for CompositionLocals.ProvideValues. The int constructor argument is not stored.
 */
public final class ProvidedValuesLambda implements Function2 {
    public final H0_2[] values;
    public final V.a_2 content;

    public ProvidedValuesLambda(H0_2[] values, V.a_2 composableLambda, int i) {
        this.values = values;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N.l_2 composer = (N.l_2) obj;
        ((Integer) obj2).getClass();
        // Each rerun gets a fresh copy of the stored array.
        CompositionLocals.ProvideValues((H0_2[]) Arrays.copyOf(this.values, this.values.length), this.content, composer, L0_2.u(57));
        return Unit.INSTANCE;
    }
}
