// Stands for the maps utility library's Bounds (com.google.maps.android.geometry.Bounds, not
// served here) under the obfuscated name the geo map's label placement uses: a box on the screen,
// from its smallest to its largest x and y.
package I5;

public final class a_2 {
    /** The smallest x. */
    public final double a;
    /** The smallest y. */
    public final double b;
    /** The largest x. */
    public final double c;
    /** The largest y. */
    public final double d;

    public a_2(double minX, double maxX, double minY, double maxY) {
        this.a = minX;
        this.c = maxX;
        this.b = minY;
        this.d = maxY;
    }
}
