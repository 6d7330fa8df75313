package sorting;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;

import java.util.Comparator;

/**
 * The comparator the list view model names by kind; its kind 1, the one the program asks for,
 * orders widget collection cells only by their index field. No other field affects the order.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return j0_2.o(((WidgetCollectionCellLayoutData) first).index, ((WidgetCollectionCellLayoutData) second).index);
    }
}
