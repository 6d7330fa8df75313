/*
 * Seeds a state flow with the first locale of the given context's configuration. A callback
 * registered on the application context replaces it with the first locale of each new
 * configuration.
 */
package locale

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The locale of the application's configuration, updated whenever the configuration changes.
 */
class LocaleChangeProvider(context: Context) {
    private val locale = MutableStateFlow<Locale>(context.resources.configuration.locales[0])

    val localeChange: StateFlow<Locale> get() = locale

    init {
        // Collectors are notified only when the locale differs, because a state flow skips equal
        // values.
        context.applicationContext.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                locale.value = newConfig.locales[0]
            }

            @Deprecated("Deprecated in Java")
            override fun onLowMemory() = Unit
        })
    }
}
