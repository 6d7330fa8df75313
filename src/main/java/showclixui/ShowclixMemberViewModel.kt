package showclixui

import androidx.lifecycle.ViewModel
import app.common.ProjectUrlResolver
import app.ticketing.showclix.ShowclixMemberRepository
import com.allevan.ticketing.providers.showclix.data.VerifyTokenData
import localstorage.LocalStorage
import store.showclixStore

/**
 * The Showclix member login: sends the member a magic link, and verifies the link's token once the
 * link has brought the member back, which signs the member in.
 */
class ShowclixMemberViewModel(
    private val repository: ShowclixMemberRepository,
    private val localStorage: LocalStorage,
) : ViewModel() {
    private val store get() = showclixStore((localStorage as ProjectUrlResolver).projectConfig)

    /** Whether a magic link's token waits to be verified. */
    val hasMagicLinkToken: Boolean get() = store.magicLinkTokens().get() != null

    suspend fun sendMagicLink(apiUrl: String, email: String, magicLink: String): Boolean =
        repository.sendMagicLink(apiUrl, email, magicLink) as Boolean

    /** Verifies the waiting token: the member's session, id and profile are kept. */
    suspend fun verify(apiUrl: String): Boolean {
        val token = store.magicLinkTokens().get() ?: return false
        val verified = repository.verifyToken(apiUrl, token) as VerifyTokenData? ?: return false
        store.magicLinkTokens().set(null)
        store.id.set(verified.data.id)
        store.profile.set(verified.data.attributes)
        store.tokens.set(verified.data.attributes.validationToken)
        store.sessionId().set(verified.data.attributes.validationToken)
        return true
    }
}
