// Stands for the arithmetic helper the compiler outlined from the shimmer drawable: the offset of
// a sliding band, (start - end) * fraction + end.
package util;

public final class MathUtils {
    private MathUtils() {}

    public static float interpolate(float start, float end, float fraction, float offset) {
        return (start - end) * fraction + offset;
    }
}
