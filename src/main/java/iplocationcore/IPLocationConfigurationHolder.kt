package iplocationcore

import com.allevan.core.services.iplocation.IPLocationConfiguration
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The IP location configuration the applied content gives, null while it gives none.
 */
class IPLocationConfigurationHolder {
    val config: MutableStateFlow<IPLocationConfiguration?> = MutableStateFlow(null)
}
