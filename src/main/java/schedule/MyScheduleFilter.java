package schedule;

import items.Identifiable;

import java.util.Set;

import kotlinx.coroutines.flow.Flow;

/**
 * A set of ids the user keeps (schedule items, performers, activities): read, observed, and
 * changed one item at a time. Callers read the set as current/ids and follow it as flow, observe,
 * observeIds or changes, all of which are the same set.
 */
public interface MyScheduleFilter<T> {
    Set<T> getIds();

    Flow<Set<T>> getIdsFlow();

    boolean contains(Object id);

    void add(Identifiable item);

    void remove(Identifiable item);

    default Set<T> current() {
        return getIds();
    }

    default Flow<Set<T>> flow() {
        return getIdsFlow();
    }

    default Flow<Set<T>> observe() {
        return getIdsFlow();
    }

    default Flow<Set<T>> observeIds() {
        return getIdsFlow();
    }

    default Flow<Set<T>> changes() {
        return getIdsFlow();
    }
}
