package location

/**
 * The built [app.common.ProjectUrlResolver], under the name that IPLocationRestrictedAreaCondition
 * gives it.
 */
typealias RecordIPLocationPresenter = app.common.ProjectUrlResolver
