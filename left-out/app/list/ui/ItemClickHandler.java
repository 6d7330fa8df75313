package app.list.ui;

import app.list.favorites.ListEntry;

public final class ItemClickHandler implements Sc.a_2 {
    public final int classId;
    public final Sc.l_2 onItemClick;
    public final ListEntry.ListItem itemData;

    public ItemClickHandler(Sc.l_2 onItemClick, ListEntry.ListItem itemData, int classId) {
        this.classId = classId;
        this.onItemClick = onItemClick;
        this.itemData = itemData;
    }

    @Override
    public final Object a() {
        // Both branches pass only itemData.itemId to onItemClick, so classId does not change
        // behaviour.
        switch (classId) {
            case 0:
                {
                    Object itemId = itemData.itemId;
                    onItemClick.f(itemId);
                    return Fc.D_2.a;
                }
            default:
                {
                    Object itemId = itemData.itemId;
                    onItemClick.f(itemId);
                    return Fc.D_2.a;
                }
        }
    }
}
