/*
 * Function reference that adapts a BaseFragment2's loadData to a one-argument function. Its
 * receiver must be a BaseFragment2 and its argument a non-null String, or invoke throws.
 */
package app.fragment;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class LoadDataFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        String p0copy = (String) p0;
        Intrinsics.checkNotNullParameter(p0copy, "p0");
        return ((BaseFragment2) this.receiver).loadData(p0copy);
    }

    public LoadDataFunction(int p0, Object p1, Class p2, String p3, String p4, int p5) {
        super(p0, p1, p2, p3, p4, p5);
    }
}
