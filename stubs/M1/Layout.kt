package M1

/** AndroidX's Fragment, under the obfuscated name that DIFeatureResolver gives it. */
typealias Layout = androidx.fragment.app.Fragment
