/*
 * Depth-first iterator over a hash trie that keeps one base iterator per level in nodes. Each
 * level's buffer holds entries in its first dataSize slots and child nodes after them.
 * moveToNextEntry and findLeafIndex move currentIndex to the next level with an unread entry,
 * going down into children and back up past exhausted levels. next returns that entry and then
 * advances, so hasMore is settled before the caller asks.
 */
package app.persistentmap

internal abstract class TrieNodeIterator<K, V, T>(
    node: TrieNode<K, V>,
    val nodes: Array<TrieNodeBaseIterator<K, V, T>>
) : Iterator<T> {
    var hasMore: Boolean = true
    var currentIndex = 0

    init {
        // Each entry takes two slots, so three bits set in dataMap give a dataSize of 6.
        nodes[0].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0)
        moveToNextEntry()
    }

    // Walks the path back up until some level yields another entry; clears hasMore when none is left
    fun moveToNextEntry() {
        var i = currentIndex
        if (nodes[i].index < nodes[i].dataSize) return
        while (i >= 0) {
            var leafIndex = findLeafIndex(i)
            // Nothing is readable at this position, so it steps to the next child slot and
            // searches again.
            if (leafIndex == -1 && nodes[i].index < nodes[i].buffer.size) {
                nodes[i].index++
                leafIndex = findLeafIndex(i)
            }
            if (leafIndex != -1) {
                currentIndex = leafIndex
                return
            }

            // The parent moves past the exhausted child, and this level is cleared.
            if (i > 0) nodes[i - 1].index++
            nodes[i].reset(TrieNode.EMPTY.buffer, 0, 0)
            i--
        }
        hasMore = false
    }

    // Descends from the given level into child nodes until a level with entries is found; -1 if none
    fun findLeafIndex(index: Int): Int {
        if (nodes[index].index < nodes[index].dataSize) return index
        if (nodes[index].index < nodes[index].buffer.size) {
            @Suppress("UNCHECKED_CAST")
            val node = nodes[index].buffer[nodes[index].index] as TrieNode<K, V>
            // At level 6 the child's whole buffer counts as entries, with no deeper children.
            if (index == 6) {
                nodes[index + 1].reset(node.buffer, node.buffer.size, 0)
            } else {
                nodes[index + 1].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0)
            }
            return findLeafIndex(index + 1)
        } else {
            return -1
        }
    }

    final override fun hasNext(): Boolean {
        return hasMore
    }

    override fun next(): T {
        if (!hasMore) throw NoSuchElementException()
        val result = nodes[currentIndex].next()
        moveToNextEntry()
        return result
    }
}
