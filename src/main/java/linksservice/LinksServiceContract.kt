package linksservice

import com.allevan.interfacekit.links.resolver.LinkResolver

/**
 * The links service: resolves the content's named links.
 */
interface LinksServiceContract : LinkResolver
