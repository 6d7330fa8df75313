package app.tracking

/**
 * A destination of analytics events.
 */
interface AnalyticsProvider
