package layout

/**
 * The built [com.allevan.interfacekit.navigation.feature.FeatureResolver], under the name that
 * ConcreteRootLayoutManager gives it.
 */
typealias LayoutProvider = com.allevan.interfacekit.navigation.feature.FeatureResolver
