package layout

/** AndroidX's Fragment, under the name that ShowclixLoginMagicLinkCommand gives it. */
typealias LayoutContext = androidx.fragment.app.Fragment
