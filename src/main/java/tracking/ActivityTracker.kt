package tracking

/** The built [metrics.MetricsListener], under the name that MainActivityBase gives it. */
typealias ActivityTracker = metrics.MetricsListener
