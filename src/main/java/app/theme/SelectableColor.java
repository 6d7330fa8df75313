/*
 * Base for themed colors with normal, pressed and selected variants. Subclasses supply the Color
 * values and brush factories, and this class turns them into Android ColorStateLists or Compose
 * color values. Each variant is resolved through ColorResolver with the current CoreServices and
 * the theme value found by lookup under the variant's name.
 */
package app.theme;

import androidx.compose.runtime.Composer;

import app.common.ColorStateLists;

import android.content.res.ColorStateList;

import com.allevan.interfacekit.color.Color;
import com.allevan.interfacekit.color.ThemedColor;

import core.CoreServices;

import factories.Factory;

import app.ui4.ColorResolver;

public abstract class SelectableColor extends ThemedColor {
    // 0 builds a normal/pressed state list, any other value a normal/selected one.
    public final int kind;

    public SelectableColor(ThemedColor parent, int kind) {
        super(parent);
        this.kind = kind;
    }

    public abstract Factory getNormalBrush();

    public abstract Color getNormal();

    public abstract Color getPressed();

    public abstract Factory getSelectedBrush();

    public abstract Color getSelected();

    public ColorStateList getColorStateList() {
        switch (this.kind) {
            // The unpressed spec comes first because a ColorStateList returns the color of the
            // first spec that matches a state, and the negated attribute matches any state without
            // pressed.
            case 0:
                // 16842919 is android.R.attr.state_pressed
                return new ColorStateList(new int[][]{new int[]{-16842919}, new int[]{16842919}}, new int[]{ColorResolver.resolveColor(CoreServices.current(), lookup("normal"), getNormal()), ColorResolver.resolveColor(CoreServices.current(), lookup("pressed"), getPressed())});
            default:
                return ColorStateLists.create(getNormalColor(), getSelectedColor());
        }
    }

    public int getNormalColor() {
        return ColorResolver.resolveColor(CoreServices.current(), lookup("normal"), getNormal());
    }

    /**
     * The start and end calls must pair around composeColor so that the call sits in its own
     * replaceable group, keyed by the given constant.
     */
    public long composeNormalColor(Composer composer) {
        composer.startReplaceableGroup(1237809892);
        long b = composeColor("normal", getNormalBrush(), composer);
        composer.endReplaceableGroup();
        return b;
    }

    public int getSelectedColor() {
        return ColorResolver.resolveColor(CoreServices.current(), lookup("selected"), getSelected());
    }

    public long composeSelectedColor(Composer composer) {
        composer.startReplaceableGroup(1679552932);
        long b = composeColor("selected", getSelectedBrush(), composer);
        composer.endReplaceableGroup();
        return b;
    }
}
