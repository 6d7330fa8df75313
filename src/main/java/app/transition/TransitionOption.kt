package app.transition

/**
 * The built [app.options.NavigationOptions], under the name that BottomSheetContainerFragment
 * gives it.
 */
typealias TransitionOption = app.options.NavigationOptions
