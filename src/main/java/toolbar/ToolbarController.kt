package toolbar

/** The built [app.toolbar.NavigationBinding], under the name that InterestsFragment gives it. */
typealias ToolbarController = app.toolbar.NavigationBinding
