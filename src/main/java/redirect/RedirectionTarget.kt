package redirect

import com.allevan.interfacekit.navigation.layout.RedirectionHash

/**
 * A screen that can redirect to the places it lists, such as one of its own items.
 */
interface RedirectionTarget {
    fun getRedirectionHashes(): ArrayList<RedirectionHash>

    fun redirectTo(redirectionHash: RedirectionHash)
}
