/*
 * Comparator for WidgetCollectionCellLayoutData that passes the index fields of both cells to
 * j0_2.o and returns its result. Both arguments are cast, so other types throw ClassCastException.
 */
package app.widgetcollection;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;

import java.util.Comparator;

public final class WidgetCollectionCellComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return j0_2.o(((WidgetCollectionCellLayoutData) first).index, ((WidgetCollectionCellLayoutData) second).index);
    }
}
