package M1

/**
 * AndroidX's Fragment, under the obfuscated name that ConcreteRootLayoutManager and
 * RootLayoutCollector give it.
 */
typealias k_2 = androidx.fragment.app.Fragment
