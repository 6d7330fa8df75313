package sorting

import app.list.favorites.ListEntry

/**
 * Orders the list's items by their order with [keys] (items with no order last); kind 1 is the
 * list's items, the only kind named.
 */
class BaseComparator(private val keys: Comparator<Int>, private val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int =
        nullsLast(keys).compare((a as ListEntry.ListItem).order, (b as ListEntry.ListItem).order)
}
