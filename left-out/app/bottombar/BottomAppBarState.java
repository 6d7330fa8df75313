/*
 * Holds a shape's corner radius, size and x/y offsets as mutable floats on top of BaseShape.
 */
package app.bottombar;

import shape.BaseShape;

public final class BottomAppBarState extends BaseShape implements Cloneable {

    public float cornerRadius;
    public float height;
    public float offsetX;
    public float offsetY;
    public float width;
}
