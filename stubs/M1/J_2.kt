package M1

/**
 * AndroidX's FragmentManager, under the obfuscated name that ConcreteRootLayoutManager gives it.
 */
typealias J_2 = androidx.fragment.app.FragmentManager
