package app.metrics

/** The built [app.injection.ScreenKey], under the name that GeoMapFragment gives it. */
typealias Screen = app.injection.ScreenKey
