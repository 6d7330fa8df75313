package app.toolbar

/** The built [app.toolbar.NavigationBinding], under the name that GeoMapFragment gives it. */
typealias NavigationControls = app.toolbar.NavigationBinding
