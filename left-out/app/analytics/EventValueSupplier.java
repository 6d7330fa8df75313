/*
 * Hands out, from a(), one value chosen by the kind fixed at construction. Cases 0 to 3 each have
 * their own branch, and any other kind falls through to the default theme's secondary content
 * color.
 */
package app.analytics;

import C1.j_2;

import N.x1_2;

import com.allevan.interfacekit.color.ThemeColors;

/**
 * Lazy initializer; {@link #kind} selects which value is produced.
 */
public final class EventValueSupplier implements Sc.a_2 {
    public final int kind;

    public EventValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        // A new EventParameter is built on every call for kind 0, though instances still compare
        // equal by name. Example: kind 7 and kind 4 both return content.secondary.
        switch (kind) {
            case 0:
                return new EventParameter("item_name");
            case 1:
                return Yb.d_2.y0();
            case 2:
                return j_2.s(null, x1_2.a);
            case 3:
                return ThemeColors.Companion.getDefaults().content.subtle;
            default:
                return ThemeColors.Companion.getDefaults().content.secondary;
        }
    }
}
