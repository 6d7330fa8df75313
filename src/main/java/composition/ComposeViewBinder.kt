package composition

/** The built [app.ui3.ComposeContentBinder], under the name that MainActivityBase gives it. */
typealias ComposeViewBinder = app.ui3.ComposeContentBinder
