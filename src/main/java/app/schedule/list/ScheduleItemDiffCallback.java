/*
 * Tells RecyclerView's DiffUtil how to compare lists of ScheduleListItem. areItemsTheSame
 * delegates to contentsSame, which matches items by a key that depends on their subtype.
 * areContentsTheSame then decides whether a matched item needs rebinding. In both methods, two
 * items of different subtypes, or of a subtype not listed, return false.
 */
package app.schedule.list;

import androidx.recyclerview.widget.DiffUtil;

import Tc.m_2;

import com.allevan.event.scheduleItem.viewmodel.ScheduleListItem;

public final class ScheduleItemDiffCallback extends DiffUtil.ItemCallback {
    /**
     * A single shared instance; the callback holds no state.
     */
    public static final ScheduleItemDiffCallback INSTANCE = new ScheduleItemDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        ScheduleListItem oldItem = (ScheduleListItem) oldObject;
        ScheduleListItem newItem = (ScheduleListItem) newObject;
        boolean isHeader = oldItem instanceof ScheduleListItem.HeaderItem;
        // Any two headers have equal contents here, because DiffUtil asks only after
        // areItemsTheSame has already required equal labels.
        if (isHeader && (newItem instanceof ScheduleListItem.HeaderItem)) {
            return true;
        }
        if ((oldItem instanceof ScheduleListItem.ScheduleItem2) && (newItem instanceof ScheduleListItem.ScheduleItem2)) {
            return oldItem.equals(newItem);
        }
        if ((oldItem instanceof ScheduleListItem.WidgetCollectionHolder) && (newItem instanceof ScheduleListItem.WidgetCollectionHolder)) {
            // Only the widgets fields are compared for widget collections.
            return m_2.a(((ScheduleListItem.WidgetCollectionHolder) oldItem).widgets, ((ScheduleListItem.WidgetCollectionHolder) newItem).widgets);
        }
        if ((oldItem instanceof ScheduleListItem.NextDateButton) && (newItem instanceof ScheduleListItem.NextDateButton)) {
            return oldItem.equals(newItem);
        }
        return false;
    }

    // Matches two items by their identifying field.
    public static boolean contentsSame(ScheduleListItem oldItem, ScheduleListItem newItem) {
        m_2.e(oldItem, "oldItem");
        m_2.e(newItem, "newItem");
        if ((oldItem instanceof ScheduleListItem.HeaderItem) && (newItem instanceof ScheduleListItem.HeaderItem)) {
            return m_2.a(((ScheduleListItem.HeaderItem) oldItem).label, ((ScheduleListItem.HeaderItem) newItem).label);
        }
        if ((oldItem instanceof ScheduleListItem.ScheduleItem2) && (newItem instanceof ScheduleListItem.ScheduleItem2)) {
            // Schedule items match by itemId alone, so an item whose name or time changes keeps
            // its place and is then caught as changed by equals in areContentsTheSame.
            return ((ScheduleListItem.ScheduleItem2) oldItem).itemId == ((ScheduleListItem.ScheduleItem2) newItem).itemId;
        }
        if ((oldItem instanceof ScheduleListItem.WidgetCollectionHolder) && (newItem instanceof ScheduleListItem.WidgetCollectionHolder)) {
            return ((ScheduleListItem.WidgetCollectionHolder) oldItem).key == ((ScheduleListItem.WidgetCollectionHolder) newItem).key;
        }
        if ((oldItem instanceof ScheduleListItem.NextDateButton) && (newItem instanceof ScheduleListItem.NextDateButton)) {
            // Next-date buttons use equals for both identity and contents.
            return oldItem.equals(newItem);
        }
        return false;
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        return contentsSame((ScheduleListItem) oldObject, (ScheduleListItem) newObject);
    }
}
