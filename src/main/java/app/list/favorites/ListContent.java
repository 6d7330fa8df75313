/*
 * Two outcomes of list content: a populated result holding its items, or an empty result that
 * reuses EmptyState's title, description, image, action strip and screen id.
 */
package app.list.favorites;

import com.allevan.interfacekit.empty.EmptyState;
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration;

import java.util.ArrayList;

public interface ListContent {
    final class Content implements ListContent {
        /**
         * Raw ArrayList; equality compares elements in order, so the same items in a different
         * order are not equal.
         */
        public final ArrayList items;

        public Content(ArrayList arrayList) {
            this.items = arrayList;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListContent.Content)) {
                return false;
            }
            if (!this.items.equals(((ListContent.Content) obj).items)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.items.hashCode();
        }

        public final String toString() {
            return "Content(items=" + this.items + ")";
        }
    }

    final class EmptyContent extends EmptyState implements ListContent {
        /**
         * All five values go straight to EmptyState; this type adds no fields, so its equality and
         * hashing are whatever EmptyState defines.
         */
        public EmptyContent(String title, String description, String imageUrl, WidgetCollectionConfiguration.Instance actionStrip, String emptyScreenId) {
            super(title, description, imageUrl, actionStrip, emptyScreenId);
        }
    }

}
