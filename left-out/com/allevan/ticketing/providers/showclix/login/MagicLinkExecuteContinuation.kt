/*
 * Resumes a magic-link login once the last child fragment for the context is available, and
 * returns quietly if the context or that result is missing. When the result is already logged in,
 * it stores the token. Otherwise it saves the token to storage and navigates to the route resolved
 * from the link.
 */
package com.allevan.ticketing.providers.showclix.login

import androidx.lifecycle.lifecycleScope
import app.fragment.awaitLastChildFragment
import com.allevan.ticketing.providers.showclix.login.ShowclixLoginMagicLinkCommand.MagicLinkCommandData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class MagicLinkExecuteContinuation(
    private val context: ResultContext?,
    private val commandData: MagicLinkCommandData,
    private val command: ShowclixLoginMagicLinkCommand,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val context = context ?: return
        val showClixResult = awaitLastChildFragment(context) ?: return

        when (showClixResult) {
            is ShowclixLoginResult.LoggedIn -> {
                val token = commandData.token
                // Launched on the result's own lifecycleScope, so storing the token is tied to
                // that fragment's lifecycle rather than to the caller.
                showClixResult.lifecycleScope.launch { showClixResult.storeToken(token) }
            }
            else -> {
                // The route is resolved before saving, so a link with no route returns without
                // storing a token.
                val route = command.session.resolveRoute(commandData.routeLink, null) ?: return
                // Keep the magic link token so the login can continue after navigating.
                command.storage.context.useStorage().magicLinkTokens().save(commandData.token)
                command.route.navigate(route, context)
            }
        }
    }
}
