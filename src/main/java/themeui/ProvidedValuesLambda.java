/*
 * Restart action registered by CompositionLocals.ProvideValues. invoke repeats that call with the
 * stored values and content.
 */
package themeui;

import androidx.compose.runtime.ProvidedValue;
import N.L0_2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProvidedValuesLambda implements Function2 {
    public final ProvidedValue[] values;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public ProvidedValuesLambda(ProvidedValue[] values, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, int i) {
        this.values = values;
        // The int argument is not kept, and invoke always passes L0_2.u(57) instead.
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // obj2 must be an Integer. A fresh copy of the stored array is passed on each restart, not
        // the captured array itself.
        CompositionLocals.ProvideValues((ProvidedValue[]) Arrays.copyOf(this.values, this.values.length), this.content, composer, L0_2.u(57));
        return Unit.INSTANCE;
    }
}
