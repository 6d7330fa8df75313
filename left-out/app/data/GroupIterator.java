/*
 * Read-only iterator over the ArrayList in a Y_2's a field that turns each entry into a child
 * object tied to the same parent. Entries of type c_2 become g1_2 objects stamped with parent.x as
 * read at construction, and nested Y_2 entries become t1_2 objects at the same level; index is the
 * only state that changes.
 */
package app.data;

import java.util.ArrayList;
import java.util.Iterator;

public final class GroupIterator implements Iterator<Object>, Uc.a_2 {
    public int index;
    public final f1_2 parent;
    public final int version;
    public final int level;
    public final Y_2 groupInfo;

    public GroupIterator(f1_2 parent, int level, Y_2 groupInfo, Ge.b_2 context) {
        this.parent = parent;
        this.level = level;
        this.groupInfo = groupInfo;
        // Captured once, so every g1_2 produced carries the parent.x seen when the iterator was
        // built, not a later value.
        this.version = parent.x;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        boolean hasMore;
        ArrayList<Object> arrayList = this.groupInfo.a;
        // A null list counts as empty.
        if (arrayList == null || this.index >= arrayList.size()) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        return hasMore;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object obj;
        ArrayList<Object> arrayList = this.groupInfo.a;
        if (arrayList != null) {
            // The post-increment moves index past the returned entry; next() does not consult
            // hasNext(), so past the end ArrayList.get throws IndexOutOfBoundsException.
            obj = arrayList.get(this.index++);
        } else {
            obj = null;
        }
        if (obj instanceof c_2) {
            return new g1_2(this.parent, ((c_2) obj).a, this.version);
        } else if (obj instanceof Y_2) {
            return new t1_2(this.parent, this.level, (Y_2) obj, new W0_2());
        } else {
            s_2.d("Unexpected group information structure");
            throw null;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
