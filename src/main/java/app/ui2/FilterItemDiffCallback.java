/*
 * Tells a list adapter's diffing whether two FilterListItem rows are the same row and whether its
 * content changed. Rows match only when their classes are identical and their titles pass m_2.a.
 * The content check also compares the checked flag of option rows.
 */
package app.ui2;

import Tc.m_2;
import androidx.recyclerview.widget.DiffUtil;

public final class FilterItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object o, Object o1) {
        FilterListItem oldItem = (FilterListItem) o;
        FilterListItem newItem = (FilterListItem) o1;
        if (oldItem.getClass() == newItem.getClass() && m_2.a(oldItem.getTitle(), newItem.getTitle())) {
            boolean isOption = oldItem instanceof FilterListItem.OptionItem;
            Boolean nullBoolean = null;
            FilterListItem.OptionItem oldOption;
            if (isOption) {
                oldOption = (FilterListItem.OptionItem) oldItem;
            } else {
                oldOption = null;
            }
            // Header rows give null on both sides. onTap is not compared at all, so a row that
            // differs only in its handler is judged by title and checked alone.
            Boolean oldChecked = oldOption != null ? Boolean.valueOf(oldOption.checked) : null;
            FilterListItem.OptionItem newOption;
            if (newItem instanceof FilterListItem.OptionItem) {
                newOption = (FilterListItem.OptionItem) newItem;
            } else {
                newOption = null;
            }
            if (m_2.a(oldChecked, newOption != null ? Boolean.valueOf(newOption.checked) : nullBoolean)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean areItemsTheSame(Object o, Object o1) {
        FilterListItem oldItem = (FilterListItem) o;
        FilterListItem newItem = (FilterListItem) o1;
        return oldItem.getClass() == newItem.getClass() && m_2.a(oldItem.getTitle(), newItem.getTitle());
    }
}
