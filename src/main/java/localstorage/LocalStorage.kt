package localstorage

import app.common.Separator
import app.common.StorageContainer
import app.common.StorageKey

/**
 * A node of local storage. A root node has no parent and gives the container and the separator;
 * a namespace has a name and a parent and keeps its values under the parent's keys. The key of a
 * stored property is the names of the namespaces from the root down and the property's name,
 * joined by the root's separator, so namespaces never share a key.
 */
abstract class LocalStorage {
    private val nodeName: String?
    private val parentNode: LocalStorage?

    /** For a root node, which gives its own container and separator. */
    constructor() {
        nodeName = null
        parentNode = null
    }

    constructor(name: String, parent: LocalStorage) {
        nodeName = name
        parentNode = parent
    }

    open fun getParent(): LocalStorage? = parentNode

    open fun getContainer(): StorageContainer = checkNotNull(parentNode) { "A storage root gives its container" }.getContainer()

    /** The separator of the keys below the root. */
    open operator fun invoke(): Separator = checkNotNull(parentNode) { "A storage root gives its separator" }.invoke()

    fun keyFor(name: String): StorageKey = StorageKey(prefix() + name)

    private fun prefix(): String {
        val parent = getParent() ?: return ""
        return parent.prefix() + nodeName + invoke().value
    }

    /** Loaded before the local storage's Json is built. */
    companion object
}
