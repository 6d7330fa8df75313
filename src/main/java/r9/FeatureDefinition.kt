package r9

/** The built [feature.FeatureBase], under the name that DIFeatureResolver gives it. */
typealias FeatureDefinition<T> = feature.FeatureBase<T>
