package favorite;

/**
 * The event database's favorites DAO. The program reads no favorites from the event database (its
 * favorites are kept in local storage), so it has no queries.
 */
public interface FavoriteDao {
}
