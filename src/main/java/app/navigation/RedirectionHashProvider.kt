package app.navigation

import com.allevan.interfacekit.navigation.layout.RedirectionHash

/**
 * A screen that names the redirection hash leading to it.
 */
interface RedirectionHashProvider {
    val redirectionHash: RedirectionHash?
}
