/*
 * Value holder for a card collection's title and item list, with equality, hashing and a text form
 * built from both fields.
 */
package app.card;

import collect.Intrinsics;

import java.util.ArrayList;

/**
 * State holder class to model the UI state of the card collection
 */
public final class CardCollectionState {

    public final String title;
    public final ArrayList items;

    public CardCollectionState(String title, ArrayList items) {
        this.title = title;
        this.items = items;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CardCollectionState)) return false;
        CardCollectionState other2 = (CardCollectionState) other;
        // The title may be null, so it is compared with a null-aware check; items is compared
        // directly and must not be null.
        if (!Intrinsics.areEqual(this.title, other2.title)) return false;
        return this.items.equals(other2.items);

    }

    public int hashCode() {
        int n;
        int n2 = this.title == null ? 0 :
                this.title.hashCode();
        // For example, a null title gives 0, so the hash is 0 * 31 plus the items' hash.
        n = n2 * 31;
        return n + this.items.hashCode();
    }

    public String toString() {
        return "CardCollectionState(title=" + this.title + ", items=" + this.items + ")";
    }
}
