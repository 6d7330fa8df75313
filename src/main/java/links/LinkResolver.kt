package links

import android.net.Uri

/**
 * Gives an item its route link: the link the content configures for a kind of item, with `{id}`
 * standing for the item's id.
 */
class LinkResolver {
    fun resolve(link: String, id: String): String = link.replace("{id}", Uri.encode(id))
}
