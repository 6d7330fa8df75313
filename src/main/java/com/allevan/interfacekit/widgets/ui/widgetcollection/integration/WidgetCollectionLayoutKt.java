/*
 * Turns widget collection data into cell layout data, then into a map from cell index to resolved
 * widget items. buildCellWidgetMap drops cells whose index repeats, keeping the first one. It
 * hands the rest with an index comparator to z_2.p0 and, for each cell that comes back, resolves
 * the widgets through WidgetItemsKt.resolveWidgetItems. Cells that resolve to no items are left
 * out of the map.
 */
package com.allevan.interfacekit.widgets.ui.widgetcollection.integration;

import Gc.z_2;

import Tc.m_2;

import com.google.android.gms.internal.measurement.j0_2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import resolver.WidgetResolver;

public final class WidgetCollectionLayoutKt {
    /**
     * Keeps only index and collection and carries nothing else from the data.
     */
    public static final WidgetCollectionCellLayoutData toCellLayoutData(WidgetCollectionData widgetCollectionData) {
        m_2.e(widgetCollectionData, "<this>");
        return new WidgetCollectionCellLayoutData(widgetCollectionData.index, widgetCollectionData.collection);
    }

    public static final LinkedHashMap<Integer, List<WidgetCollectionView.WidgetItem>> buildCellWidgetMap(List<WidgetCollectionCellLayoutData> list, WidgetResolver widgetResolver) {
        m_2.e(list, "<this>");
        m_2.e(widgetResolver, "widgetResolver");
        // LinkedHashMap keeps insertion order, so the keys come out in the order z_2.p0 returns
        // the cells.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();
        // Keep only the first cell for each index
        for (Object obj : list) {
            // HashSet.add is false for an index it has already seen. For indexes [2, 0, 2], the
            // first 2 and the 0 are kept and the later 2 is dropped without being resolved.
            if (hashSet.add(((WidgetCollectionCellLayoutData) obj).index)) {
                arrayList.add(obj);
            }
        }
        for (WidgetCollectionCellLayoutData widgetCollectionCellLayoutData : (Iterable<WidgetCollectionCellLayoutData>) z_2.p0(arrayList, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                return j0_2.o(((WidgetCollectionCellLayoutData) first).index, ((WidgetCollectionCellLayoutData) second).index);
            }
        })) {
            List<WidgetCollectionView.WidgetItem> resolveWidgetItems = WidgetItemsKt.resolveWidgetItems(widgetCollectionCellLayoutData.collection.widgets, widgetResolver);
            // An empty result leaves no key at all. If cell 0 above resolves nothing, the map
            // holds only key 2, and callers must not expect an entry for every cell.
            if (!resolveWidgetItems.isEmpty()) {
                linkedHashMap.put(widgetCollectionCellLayoutData.index, resolveWidgetItems);
            }
        }
        return linkedHashMap;
    }
}
