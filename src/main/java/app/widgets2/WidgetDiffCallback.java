/*
 * Tells a RecyclerView DiffUtil how to compare home list rows. It first matches identity in
 * areItemsTheSame, and then compares contents in areContentsTheSame, which DiffUtil calls only for
 * pairs already judged to be the same item.
 */
package app.widgets2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cards match by itemId and collections by key; a pair of different types counts as different
 * items, and a pair of other items of the same type counts as the same item with equal contents.
 */
public final class WidgetDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        HomeListItem oldItem = (HomeListItem) oldObject;
        HomeListItem newItem = (HomeListItem) newObject;
        boolean same = true;
        if (oldItem instanceof HomeListItem.CardItem && (newItem instanceof HomeListItem.CardItem)) {
            // A card whose favourite flag flipped fails equals and is reported as changed, so
            // DiffUtil rebinds it.
            if (!oldItem.equals(newItem) || !Intrinsics.areEqual(((HomeListItem.CardItem) oldItem).isFavorite, ((HomeListItem.CardItem) newItem).isFavorite)) {
                return false;
            }
        } else if (!(oldItem instanceof HomeListItem.WidgetCollectionItem) || !(newItem instanceof HomeListItem.WidgetCollectionItem)) {
            // Pairs that are not both cards or both collections report equal contents. A card
            // paired with a collection never gets here, because areItemsTheSame has already
            // returned false for it.
            return same;
        } else {
            // Collections compare only their widget lists, since their keys already matched in
            // areItemsTheSame.
            return Intrinsics.areEqual(((HomeListItem.WidgetCollectionItem) oldItem).widgets, ((HomeListItem.WidgetCollectionItem) newItem).widgets);
        }
        return same;
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        HomeListItem oldItem = (HomeListItem) oldObject;
        HomeListItem newItem = (HomeListItem) newObject;
        if ((oldItem instanceof HomeListItem.CardItem) && (newItem instanceof HomeListItem.CardItem)) {
            return Intrinsics.areEqual(((HomeListItem.CardItem) oldItem).itemId, ((HomeListItem.CardItem) newItem).itemId);
        }
        if ((oldItem instanceof HomeListItem.WidgetCollectionItem) && (newItem instanceof HomeListItem.WidgetCollectionItem)) {
            return ((HomeListItem.WidgetCollectionItem) oldItem).key == ((HomeListItem.WidgetCollectionItem) newItem).key;
        }
        return oldItem.getClass() == newItem.getClass();
    }
}
