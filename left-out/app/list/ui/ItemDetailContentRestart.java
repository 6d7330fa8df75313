/*
 * Holds the five arguments of ListItemKt.ListItem. When n is called with a composer and an
 * Integer, it calls ListItem again with those arguments and the composer. The Integer's value is
 * not used beyond its type check.
 */
package app.list.ui;

import N.L0_2;

import app.list.favorites.ListEntry;

/** Restarts {@link ListItemKt#ListItem} when its scope is recomposed. */
public final class ItemDetailContentRestart implements Sc.p_2 {
    public final Z.f_2 modifier;
    public final ListEntry.ListItem itemData;
    public final Sc.l_2 onItemClick;
    public final Sc.l_2 onFavoriteClick;
    public final int changed;

    public ItemDetailContentRestart(Z.f_2 modifier, ListEntry.ListItem itemData, Sc.l_2 onItemClick, Sc.l_2 onFavoriteClick, int changed) {
        this.modifier = modifier;
        this.itemData = itemData;
        this.onItemClick = onItemClick;
        this.onFavoriteClick = onFavoriteClick;
        this.changed = changed;
    }

    @Override
    public final Object n(Object o, Object o1) {
        N.l_2 composer = (N.l_2) o;
        ((Integer) o1).getClass();
        // Bit 0 is forced on before L0_2.u. For example, a stored changed of 0 becomes 1, and 6
        // becomes 7.
        int updatedChanged = L0_2.u(changed | 1);
        Sc.l_2 onItemClick = this.onItemClick;
        Sc.l_2 onFavoriteClick = this.onFavoriteClick;
        ListItemKt.ListItem(modifier, itemData, onItemClick, onFavoriteClick, composer, updatedChanged);
        return Fc.D_2.a;
    }
}
