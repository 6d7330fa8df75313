package assembly

/** The built [app.assembly.RootLayoutFactory], under the name that MainActivityBase gives it. */
typealias AppStateStore = app.assembly.RootLayoutFactory
