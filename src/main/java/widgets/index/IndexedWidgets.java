/*
 * Value that pairs an index with a list of widget generators. Equality and the hash both use the
 * two fields.
 */
package widgets.index;

import collect.Intrinsics;

import java.util.List;

public final class IndexedWidgets {
    public final int index;
    public final List<WidgetGenerator> widgets;

    public IndexedWidgets(int index, List<WidgetGenerator> widgets) {
        // A null widgets list fails here instead of later in hashCode.
        Intrinsics.checkNotNullParameter(widgets, "widgets");
        this.index = index;
        this.widgets = widgets;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IndexedWidgets)) return false;
        IndexedWidgets indexedWidgets = (IndexedWidgets) obj;
        if (this.index != indexedWidgets.index) return false;
        if (!Intrinsics.areEqual(this.widgets, indexedWidgets.widgets)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the list hash plus 31 times the index, so index 2 adds 62. Equal objects
        // always agree, since equals compares both fields.
        return this.widgets.hashCode() + Integer.hashCode(index) * 31;
    }

    @Override
    public final String toString() {
        return "IndexedWidgets(index=" + index + ", widgets=" + widgets + ")";
    }
}
