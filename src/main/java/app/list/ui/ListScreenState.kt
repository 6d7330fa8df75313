package app.list.ui

import androidx.fragment.app.Fragment

/**
 * The generic list's screen: the origin that the list's items and widget cells open their routes
 * from.
 */
open class ListScreenState : Fragment()
