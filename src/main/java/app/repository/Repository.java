package app.repository;

/**
 * A repository of the event's content items of type T (performers, activities, schedule items).
 */
public interface Repository<T> {
}
