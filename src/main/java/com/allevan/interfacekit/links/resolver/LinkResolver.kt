package com.allevan.interfacekit.links.resolver

/**
 * Turns a link into the route link it opens.
 */
interface LinkResolver {
    /** The route link of [link]: the one its name stands for in the content, else [link] itself. */
    fun resolve(link: String): String
}
