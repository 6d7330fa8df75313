package logout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Checks the session token each time the app comes to the foreground.
 */
class JwtExpirationHandler(
    private val checker: JwtExpirationChecker,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycleScope.launch { checker.check() }
    }
}
