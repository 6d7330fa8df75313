/*
 * Function reference to LogoutFeature's no-argument constructor, whose invoke creates a new
 * feature on each call.
 */
package logout.feature;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

public final class LogoutFeatureConstructor extends FunctionReferenceImpl implements Function0 {
    /**
     * Assigned in the static block rather than as a compile-time constant, so reading it forces
     * that block to run; LogoutBindings and LogoutFeatureProvider read it for that reason.
     */
    public static final int marker;

    // Reference to LogoutFeature's no-argument constructor
    static {
        marker = 0;
        new LogoutFeatureConstructor(0, LogoutFeature.class, "<init>", "<init>()V", 0);
    }

    public LogoutFeatureConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        return new LogoutFeature();
    }
}
