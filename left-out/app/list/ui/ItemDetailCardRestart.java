/*
 * Captures every argument of ScheduleItemCards.ScheduleItemCard, so it can be called again with
 * the same values. ScheduleItemCard stores a new instance on its scope at the end of each call. n
 * takes a composer and an Integer, ignores the Integer's value after the type check, and calls
 * ScheduleItemCard with the composer.
 */
package app.list.ui;

import N.L0_2;

import app.list.favorites.ListEntry;

/** Restarts {@link ScheduleItemCards#ScheduleItemCard} when its scope is recomposed. */
public final class ItemDetailCardRestart implements Sc.p_2 {
    public final ListEntry.ListItem itemData;
    public final boolean selected;
    public final Sc.l_2 onItemClick;
    public final Sc.l_2 onFavoriteClick;
    public final Z.f_2 modifier;
    public final int changed;

    public ItemDetailCardRestart(ListEntry.ListItem itemData, boolean selected, Sc.l_2 onItemClick, Sc.l_2 onFavoriteClick, Z.f_2 modifier, int changed) {
        this.itemData = itemData;
        this.selected = selected;
        this.onItemClick = onItemClick;
        this.onFavoriteClick = onFavoriteClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object n(Object o, Object o1) {
        N.l_2 composer = (N.l_2) o;
        ((Integer) o1).getClass();
        // The original changed word is stored, and bit 0 is set here on each call. For example,
        // 8194 becomes 8195 before it goes through L0_2.u.
        int updatedChanged = L0_2.u(changed | 1);
        Sc.l_2 onFavoriteClick = this.onFavoriteClick;
        Z.f_2 modifier = this.modifier;
        ScheduleItemCards.ScheduleItemCard(itemData, selected, onItemClick, onFavoriteClick, modifier, composer, updatedChanged);
        return Fc.D_2.a;
    }
}
