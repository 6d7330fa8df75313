/*
 * Holds one static int array of two fixed values, THEME_ATTRS.
 */
package app.ui4;

public final class AnimationAttrs {
    public static final int[] THEME_ATTRS = new int[] { 2130903143, 2130904340 };
}
