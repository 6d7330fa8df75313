/*
 * Kotlin property reference, with no receiver, to BigDecimal.ZERO; reading it through get returns
 * that zero constant.
 */
package app.json;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference0Impl;

import java.math.BigDecimal;

public final class BigDecimalZeroProperty extends PropertyReference0Impl {
    public static final BigDecimalZeroProperty ZERO_VALUE = new BigDecimalZeroProperty(CallableReference.NO_RECEIVER, BigDecimal.class, "ZERO", "getZERO()Ljava/math/BigDecimal;", 0);

    @Override
    public final Object get() {
        // Returns the shared BigDecimal.ZERO every time, a zero of scale 0, never a new instance.
        BigDecimal bigDecimal = BigDecimal.ZERO;
        return bigDecimal;
    }

    public BigDecimalZeroProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
