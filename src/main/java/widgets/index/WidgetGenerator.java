/*
 * Value holding a top padding, a bottom padding and a Function3 stored as generateComposable.
 * equals, hashCode and toString all use these three fields.
 */
package widgets.index;

import collect.Intrinsics;

import kotlin.jvm.functions.Function3;

import hashing.HashCombiner;

public final class WidgetGenerator {
    public static final Companion Companion = new Companion();
    public final int bottomPadding;
    public final Function3 generateComposable;
    public final int topPadding;

    public WidgetGenerator(int topPadding, int bottomPadding, Function3 generateComposable) {
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.generateComposable = generateComposable;
    }

    public WidgetGenerator() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WidgetGenerator)) return false;
        WidgetGenerator widgetGenerator = (WidgetGenerator) obj;
        widgetGenerator.getClass();
        if (!Intrinsics.areEqual(null, null)) return false;
        if (this.topPadding != widgetGenerator.topPadding) return false;
        if (this.bottomPadding != widgetGenerator.bottomPadding) return false;
        // The function is compared with areEqual, so generators built from different function
        // instances are unequal unless that function type defines its own equality.
        if (!Intrinsics.areEqual(this.generateComposable, widgetGenerator.generateComposable)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes bottomPadding with 31 times the hash of topPadding through HashCombiner, then adds
        // the function's hash. It uses the same fields as equals, and a null generateComposable
        // throws here.
        return HashCombiner.combine(this.bottomPadding, Integer.hashCode(this.topPadding) * 31, 31) + this.generateComposable.hashCode();
    }

    @Override
    public final String toString() {
        return "WidgetGenerator(id=null, topPadding=" + this.topPadding + ", bottomPadding=" + this.bottomPadding + ", generateComposable=" + this.generateComposable + ")";
    }

    public static final class Companion {
    }
}
