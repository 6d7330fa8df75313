package app.list.ui;

import app.list.favorites.ListEntry;

public final class ItemClickAction implements Sc.a_2 {
    public final Sc.l_2 onFavoriteClick;
    public final ListEntry.ListItem itemData;

    public ItemClickAction(Sc.l_2 onFavoriteClick, ListEntry.ListItem itemData) {
        this.onFavoriteClick = onFavoriteClick;
        this.itemData = itemData;
    }

    @Override
    public final Object a() {
        // The favourite callback receives the whole list item, not only its id.
        onFavoriteClick.f(itemData);
        return Fc.D_2.a;
    }
}
