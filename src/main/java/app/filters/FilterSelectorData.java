/*
 * Holds the data of a filter selector: a map of filters kept in insertion order and the action
 * that clears them. FilterItem is the base of two nested row kinds, a selectable option and a
 * title. All three classes define equality, hashing and toString, so instances can be compared by
 * content.
 */
package app.filters;

import Tc.m_2;

import app.actions.ClearFiltersAction;
import app.actions.FilterTapAction;
import app.text.StringBuilderUtils;
import hashing.HashUtils;

import java.util.LinkedHashMap;

public final class FilterSelectorData {
    /**
     * Map equality ignores entry order, so two selectors whose maps hold the same entries in a
     * different order are equal.
     */
    public final LinkedHashMap filters;
    public final ClearFiltersAction onClearTap;

    public FilterSelectorData(LinkedHashMap linkedHashMap, ClearFiltersAction onClearTap) {
        this.filters = linkedHashMap;
        this.onClearTap = onClearTap;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterSelectorData)) {
            return false;
        }
        FilterSelectorData other = (FilterSelectorData) obj;
        return this.filters.equals(other.filters) && this.onClearTap.equals(other.onClearTap);
    }

    public int hashCode() {
        // For example, with filters hashing to 2 and onClearTap hashing to 5, the result is 5 + 2
        // * 31 = 67.
        return this.onClearTap.hashCode() + (this.filters.hashCode() * 31);
    }

    public String toString() {
        return "FilterSelectorData(filters=" + this.filters + ", onClearTap=" + this.onClearTap + ")";    }

    public static abstract class FilterItem {

        public static final class FilterOption extends FilterItem {
            public final boolean isActive;
            public final String filterId;
            public final String label;
            public final FilterTapAction onTap;

            public FilterOption(String filterId, String label, boolean isActive, FilterTapAction onTap) {
                super();
                m_2.e(filterId, "filterId");
                m_2.e(label, "label");
                this.filterId = filterId;
                this.label = label;
                this.isActive = isActive;
                this.onTap = onTap;
            }

            /**
             * Only filterId and label decide equality, so options that differ only in isActive or
             * onTap are equal. hashCode uses the same two fields, which keeps the two methods
             * consistent.
             */
            public boolean equals(Object obj) {
                if (obj instanceof FilterOption) {
                    FilterOption filterOption = (FilterOption) obj;
                    return m_2.a(this.filterId, filterOption.filterId) && m_2.a(this.label, filterOption.label);
                }
                return false;
            }

            public int hashCode() {
                return HashUtils.combine(this.label, this.filterId.hashCode() * 31, 31);
            }

            public String toString() {
                // Unlike equals, the text shows all four fields.
                return "Option(filterId=" + this.filterId + ", label=" + this.label + ", isActive=" + this.isActive + ", onTap=" + this.onTap + ")";
            }
        }

        public static final class FilterTitle extends FilterItem {
            public final String title;

            public FilterTitle(String title) {
                super();
                m_2.e(title, "title");
                this.title = title;
            }

            /**
             * Titles are equal when their title strings match, and hashCode returns the title's
             * own hash to match that rule.
             */
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof FilterTitle)) {
                    return false;
                }
                return m_2.a(this.title, ((FilterTitle) obj).title);
            }

            public int hashCode() {
                return this.title.hashCode();
            }

            public String toString() {
                // Produces text of the form Title(title=...).
                return StringBuilderUtils.a(new StringBuilder("Title(title="), this.title, ")");
            }
        }

        public FilterItem() {
        }
    }
}
