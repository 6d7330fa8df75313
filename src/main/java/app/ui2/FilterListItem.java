/*
 * Models the rows of the filter list: a header carrying only a title, and an option carrying a
 * title, a checked flag and its OptionTap handler. Both expose getTitle for
 * FilterItemDiffCallback. Each defines equals, hashCode and toString over its own fields.
 */
package app.ui2;

import Tc.m_2;
import hashing.HashUtils;
import app.taps.OptionTap;
import app.text.StringBuilderUtils;

public abstract class FilterListItem {
    public abstract String getTitle();

    public static final class HeaderItem extends FilterListItem {
        public final String title;

        public HeaderItem(String title) {
            m_2.e(title, "title");
            this.title = title;
        }

        @Override
        public final String getTitle() {
            return this.title;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // This is an instanceof test, not a class comparison, but HeaderItem is final, so only
            // another HeaderItem passes.
            if (!(o instanceof FilterListItem.HeaderItem)) {
                return false;
            }
            FilterListItem.HeaderItem other = (FilterListItem.HeaderItem) o;
            if (!m_2.a(this.title, other.title)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Uses the title alone, the only field that equals looks at.
            return this.title.hashCode();
        }

        @Override
        public final String toString() {
            // The text form says HeaderViewData, not the class name.
            return StringBuilderUtils.build(new StringBuilder("HeaderViewData(title="), this.title, ")");
        }
    }

    public static final class OptionItem extends FilterListItem {
        public final String title;
        public final boolean checked;
        public final OptionTap onTap;

        public OptionItem(String title, boolean checked, OptionTap onTap) {
            m_2.e(title, "title");
            m_2.e(onTap, "onTap");
            this.title = title;
            this.checked = checked;
            this.onTap = onTap;
        }

        @Override
        public final String getTitle() {
            return this.title;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Unlike FilterItemDiffCallback, which ignores onTap, equality here also requires the
            // handlers to pass m_2.a.
            if (!(o instanceof FilterListItem.OptionItem)) {
                return false;
            }
            FilterListItem.OptionItem other = (FilterListItem.OptionItem) o;
            String otherTitle = other.title;
            if (!m_2.a(this.title, otherTitle)) {
                return false;
            }
            if (this.checked != other.checked) {
                return false;
            }
            if (!m_2.a(this.onTap, other.onTap)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The title, the checked flag and onTap all feed the hash, mirroring the three fields
            // that equals compares.
            int titleHash = HashUtils.combine(this.title.hashCode() * 31, 31, this.checked);
            return this.onTap.hashCode() + titleHash;
        }

        @Override
        public final String toString() {
            return "OptionItemViewData(title=" + this.title + ", isChecked=" + this.checked + ", onTap=" + this.onTap + ")";
        }
    }
}
