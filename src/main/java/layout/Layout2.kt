package layout

/**
 * AndroidX's Fragment, under the name that ListState, ListViewModel and WidgetCollectionView give
 * it.
 */
typealias Layout2 = androidx.fragment.app.Fragment
