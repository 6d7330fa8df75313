package r9

/**
 * The built [app.feature.FeatureException.ResolutionFailed], under the name that DIFeatureResolver
 * gives it.
 */
typealias RepositoryContext = app.feature.FeatureException.ResolutionFailed
