/*
 * Entries a list can show: either a content item with display texts, a favorite icon and an
 * optional order, or a widget slot with padding. Both kinds are value types that compare and hash
 * by their fields, so an entry rebuilt with the same values equals the old one. ListItem carries
 * the action to dispatch when its favorite icon is tapped. WidgetItem exposes the widget's top
 * padding as both its top and bottom padding through PaddingProvider.
 */
package app.list.favorites;

import util.HashUtils;

import collect.Intrinsics;

import com.allevan.interfacekit.list.viewmodel.ListAction;

import widgets.index.PaddingProvider;
import widgets.index.WidgetGenerator;

public abstract class ListEntry {

    public static final class ListItem extends ListEntry {
        /**
         * Required: the constructor rejects null, while every other field may be null.
         */
        public final Object itemId;
        public final String title;
        public final String subtitle;
        public final String image;
        public final String favIcon;
        public final String favIconDescription;
        /**
         * Optional ordering value; null is allowed and hashes as 0.
         */
        public final Integer order;
        /**
         * Part of equality, so two items that differ only in this action are unequal; null hashes
         * as 0.
         */
        public final ListAction onFavoriteTapAction;

        public ListItem(Object id, String title, String subtitle, String image, String favIcon, String favIconDescription, Integer order, ListAction onFavoriteTapAction) {
            Intrinsics.checkNotNullParameter(id, "id");
            this.itemId = id;
            this.title = title;
            this.subtitle = subtitle;
            this.image = image;
            this.favIcon = favIcon;
            this.favIconDescription = favIconDescription;
            this.order = order;
            this.onFavoriteTapAction = onFavoriteTapAction;
        }

        /**
         * All eight fields take part, each compared with null-tolerant equality.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListItem)) {
                return false;
            }
            ListItem listItem = (ListItem) obj;
            if (!Intrinsics.areEqual(this.itemId, listItem.itemId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, listItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subtitle, listItem.subtitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.image, listItem.image)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.favIcon, listItem.favIcon)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.favIconDescription, listItem.favIconDescription)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.order, listItem.order)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onFavoriteTapAction, listItem.onFavoriteTapAction)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // The id and title are combined first through HashUtils.combine. Each nullable field
            // after that adds 0 when null, and the running value is multiplied by 31 between
            // fields.
            int iCombine = HashUtils.combine(this.title, this.itemId.hashCode() * 31, 31);
            String str = this.subtitle;
            int iHashCode = (iCombine + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.image;
            int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.favIcon;
            int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
            String str4 = this.favIconDescription;
            int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
            Integer num = this.order;
            // The last field, the tap action, is added without a final multiply, so a change in it
            // shifts the hash by exactly its own hash difference.
            return (this.onFavoriteTapAction == null ? 0 : this.onFavoriteTapAction.hashCode()) + ((iHashCode4 + (num != null ? num.hashCode() : 0)) * 31);
        }

        public final String toString() {
            return "ListItem(id=" + this.itemId + ", title=" + this.title + ", subtitle=" + this.subtitle + ", image=" + this.image + ", favIcon=" + this.favIcon + ", favIconDescription=" + this.favIconDescription + ", order=" + this.order + ", onFavoriteTapAction=" + this.onFavoriteTapAction + ")";
        }
    }

    public static final class WidgetItem extends ListEntry implements PaddingProvider {
        /**
         * Identifier compared in equals and used in hashing alongside the widget.
         */
        public final int widgetId;
        public final WidgetGenerator widget;
        public final int topPadding;
        public final int bottomPadding;

        public WidgetItem(int i, WidgetGenerator widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            this.widgetId = i;
            this.widget = widget;
            // Padding is read from the widget once, at construction, and the bottom padding takes
            // the same value as the top.
            this.topPadding = widget.topPadding;
            this.bottomPadding = this.topPadding;
        }

        @Override
        public final int getBottomPadding() {
            return this.bottomPadding;
        }

        @Override
        public final int getTopPadding() {
            return this.topPadding;
        }

        /**
         * The padding fields are left out of equality because both derive from the widget.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WidgetItem)) {
                return false;
            }
            WidgetItem widgetItem = (WidgetItem) obj;
            if (this.widgetId != widgetItem.widgetId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.widget, widgetItem.widget)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Example: widgetId 5 gives 5 * 31 = 155, plus the widget's hash.
            return this.widget.hashCode() + (Integer.hashCode(this.widgetId) * 31);
        }

        public final String toString() {
            return "WidgetItem(id=" + this.widgetId + ", widget=" + this.widget + ")";
        }
    }
}
