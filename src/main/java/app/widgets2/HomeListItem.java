/*
 * Models the two kinds of home list rows: a performer card and a collection of widgets. Both kinds
 * serialize polymorphically as HomeListItem and use the shared ConditionParameter defaults for
 * JSON and type info. Equality and hashing are value-based over every field, and
 * WidgetDiffCallback relies on that through equals.
 */
package app.widgets2;

import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import hashing.HashUtils;

import items.Identifiable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import conditions.ConditionParameter;

public interface HomeListItem extends ConditionParameter<HomeListItem> {

    /**
     * Card for one performer. Only itemId must be non-null, and getItemId exposes it as the card's
     * identity.
     */
    public final class CardItem implements HomeListItem, Identifiable {
        public final String itemId;
        public final String name;
        public final String subtitle;
        public final String photo;
        public final Integer order;
        public final Boolean isFavorite;

        /**
         * The parameter order differs from the field order: isFavorite and order come first, so
         * call sites must pass them before the four strings.
         */
        public CardItem(Boolean isFavorite, Integer order, String itemId, String name, String subtitle, String photo) {
            Intrinsics.checkNotNullParameter(itemId, "itemId");
            this.itemId = itemId;
            this.name = name;
            this.subtitle = subtitle;
            this.photo = photo;
            this.order = order;
            this.isFavorite = isFavorite;
        }

        @Override
        public final KSerializer<HomeListItem> serializer() {
            // Returns a serializer for the HomeListItem base type rather than for CardItem, so
            // encoding goes through polymorphic dispatch on the concrete class.
            return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(HomeListItem.class));
        }

        @Override
        public final JsonElement toJson() {
            return ConditionParameter.ConditionParametersDefaults.toJsonDefault(this);
        }

        @Override
        public final Object getItemId() {
            return this.itemId;
        }

        @Override
        public final Json getTypeInfo() {
            return ConditionParameter.ConditionParametersDefaults.getTypeInfoDefault();
        }

        @Override
        public final int hashCode() {
            // Starts from itemId's hash times 31 and mixes in name via HashUtils.combine. It then
            // adds subtitle, photo, order and isFavorite, multiplying by 31 between steps and
            // counting a null as 0. This keeps it consistent with equals, which compares the same
            // six fields.
            int combined = HashUtils.combine(this.name, this.itemId.hashCode() * 31, 31);
            String subtitle = this.subtitle;
            int subtitleHash = (combined + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
            String photo = this.photo;
            int photoHash = (subtitleHash + (photo == null ? 0 : photo.hashCode())) * 31;
            Integer order = this.order;
            int orderHash = (photoHash + (order == null ? 0 : order.hashCode())) * 31;
            Boolean favorite = this.isFavorite;
            return orderHash + (favorite != null ? favorite.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // The output begins with Card( and lists all six fields, including nulls.
            return "Card(itemId=" + this.itemId + ", name=" + this.name + ", subtitle=" + this.subtitle + ", photo=" + this.photo + ", order=" + this.order + ", isFavorite=" + this.isFavorite + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CardItem)) {
                return false;
            }
            CardItem cardItem = (CardItem) other;
            // All six fields are compared with null-safe equality, so two cards with the same
            // itemId but a different favourite flag or order are unequal.
            if (!Intrinsics.areEqual(this.itemId, cardItem.itemId) || !Intrinsics.areEqual(this.name, cardItem.name) || !Intrinsics.areEqual(this.subtitle, cardItem.subtitle) || !Intrinsics.areEqual(this.photo, cardItem.photo) || !Intrinsics.areEqual(this.order, cardItem.order) || !Intrinsics.areEqual(this.isFavorite, cardItem.isFavorite)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Row holding a list of widgets. In diffing it is identified by its integer key.
     */
    public final class WidgetCollectionItem implements HomeListItem {
        public final int key;
        public final List<WidgetCollectionView.WidgetItem> widgets;

        public WidgetCollectionItem(int key, List<WidgetCollectionView.WidgetItem> widgets) {
            // Only widgets is null-checked, since key is a primitive.
            Intrinsics.checkNotNullParameter(widgets, "widgets");
            this.key = key;
            this.widgets = widgets;
        }

        @Override
        public final KSerializer<HomeListItem> serializer() {
            return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(HomeListItem.class));
        }

        @Override
        public final JsonElement toJson() {
            return ConditionParameter.ConditionParametersDefaults.toJsonDefault(this);
        }

        @Override
        public final Json getTypeInfo() {
            return ConditionParameter.ConditionParametersDefaults.getTypeInfoDefault();
        }

        @Override
        public final int hashCode() {
            // Example: with key 2 and an empty list, the empty list hashes to 1 and
            // Integer.hashCode(2) is 2, giving 1 + 2 * 31 = 63.
            return this.widgets.hashCode() + (Integer.hashCode(this.key) * 31);
        }

        @Override
        public final String toString() {
            // The label reads WidgetCollectionHolder, not the class name.
            return "WidgetCollectionHolder(key=" + this.key + ", widgets=" + this.widgets + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WidgetCollectionItem)) {
                return false;
            }
            WidgetCollectionItem widgetCollectionItem = (WidgetCollectionItem) other;
            // Both the key and the widgets list must match. List equality compares elements
            // pairwise using WidgetItem's equals.
            if (this.key != widgetCollectionItem.key || !Intrinsics.areEqual(this.widgets, widgetCollectionItem.widgets)) {
                return false;
            }
            return true;
        }
    }
}
