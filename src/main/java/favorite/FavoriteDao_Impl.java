/*
 * Holds the event database it is built with; it runs no queries.
 */
package favorite;

import com.allevan.event.dao.EventDatabase_Impl;

public final class FavoriteDao_Impl implements FavoriteDao {
    private final EventDatabase_Impl __db;

    public FavoriteDao_Impl(EventDatabase_Impl __db) {
        this.__db = __db;
    }
}
