package tracking

import app.analytics.EventContributor
import app.di.binding.BindingParams
import app.locale.LocaleSettings
import app.util.unwrap
import metrics.MetricsListener

/**
 * Hands an event to the program's metrics.
 */
fun LocaleSettings.track(event: EventContributor) =
    (unwrap(resolve(MetricsListener::class, Unit, BindingParams())) as MetricsListener).track(event)
