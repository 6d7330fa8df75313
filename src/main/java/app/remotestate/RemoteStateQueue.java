package app.remotestate;

import localstorage.LocalStorageProperty;

import kotlin.collections.CollectionsKt;

import collect.Intrinsics;

import com.allevan.core.remotestate.RemoteStateEntry;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A concurrent queue seeded from the stored entries. Changes reach storage only when flush() is
 * called.
 */
public final class RemoteStateQueue extends ConcurrentLinkedQueue<RemoteStateEntry> {

    public final LocalStorageProperty<List<RemoteStateEntry>> property;

    public RemoteStateQueue(LocalStorageProperty<List<RemoteStateEntry>> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.property = property;
        addAll(property.get());
    }

    public final void flush() {
        // Saves a list snapshot of the queue. Entries added after the snapshot is taken wait for
        // the next flush.
        List list = CollectionsKt.toList(this);
        property.set(list);
    }

    @Override
    public final boolean contains(Object obj) {
        // Any object that is not a RemoteStateEntry returns false before reaching the superclass.
        // null is passed through to it.
        if (obj == null ? false : !(obj instanceof RemoteStateEntry)) {
            return false;
        }
        return super.contains((RemoteStateEntry) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj == null ? false : !(obj instanceof RemoteStateEntry)) {
            return false;
        }
        return super.remove((RemoteStateEntry) obj);
    }
}
